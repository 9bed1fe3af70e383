/*
 * Closes the daily check dialog when its cancel control is clicked. The listener holds the
 * DailyCheckDlg given at construction and calls dismiss on it for every click, whichever view
 * fired.
 */
package app.task;

import android.view.View;

import com.obnotro.vc.func.task.DailyCheckDlg;

import kotlin.jvm.internal.Intrinsics;

public final class DailyCheckCancelListener implements View.OnClickListener {
    public final DailyCheckDlg owner;

    public DailyCheckCancelListener(DailyCheckDlg dailyCheckDlg) {
        this.owner = dailyCheckDlg;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        DailyCheckCancelListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(DailyCheckDlg dailyCheckDlg0, View view0) {
        Intrinsics.checkNotNullParameter(dailyCheckDlg0, "this$0");
        dailyCheckDlg0.dismiss();
    }
}
