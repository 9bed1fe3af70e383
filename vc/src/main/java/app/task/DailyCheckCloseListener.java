/*
 * Dismisses the daily check dialog from its close control. The listener keeps the DailyCheckDlg it
 * was built with, and each click checks that reference is non-null and then dismisses that dialog.
 */
package app.task;

import android.view.View;

import com.obnotro.vc.func.task.DailyCheckDlg;

import kotlin.jvm.internal.Intrinsics;

public final class DailyCheckCloseListener implements View.OnClickListener {
    public final DailyCheckDlg owner;

    public DailyCheckCloseListener(DailyCheckDlg dailyCheckDlg) {
        this.owner = dailyCheckDlg;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        DailyCheckCloseListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(DailyCheckDlg dailyCheckDlg0, View view0) {
        Intrinsics.checkNotNullParameter(dailyCheckDlg0, "this$0");
        dailyCheckDlg0.dismiss();
    }
}
