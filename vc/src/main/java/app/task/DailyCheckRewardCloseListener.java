/*
 * Lets a view click close one reward dialog. The dialog passed to the constructor is kept in a
 * field, and every click hands it to a static helper that checks it and dismisses it.
 */
package app.task;

import android.view.View;

import com.obnotro.vc.func.task.DailyCheckRewardDlg;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that closes the daily check reward dialog. It has no other side effect.
 */
public final class DailyCheckRewardCloseListener implements View.OnClickListener {
    public final DailyCheckRewardDlg owner;

    public DailyCheckRewardCloseListener(DailyCheckRewardDlg dailyCheckRewardDlg) {
        this.owner = dailyCheckRewardDlg;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        DailyCheckRewardCloseListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(DailyCheckRewardDlg dailyCheckRewardDlg0, View view0) {
        // A null owner throws here and names the parameter this$0, so dismiss is never reached.
        Intrinsics.checkNotNullParameter(dailyCheckRewardDlg0, "this$0");
        dailyCheckRewardDlg0.dismiss();
    }
}
