/*
 * Starts a sign-in request from the daily check dialog. On click it shows the host activity's
 * loading indicator first, so the indicator is up before the request begins. It then asks the
 * TaskCenterMgr singleton to sign, passing a result handler and a dismiss action, both bound to
 * the same dialog.
 */
package app.task;

import android.view.View;

import com.obnotro.vc.func.task.DailyCheckDlg;

import kotlin.jvm.internal.Intrinsics;

public final class DailyCheckSubmitListener implements View.OnClickListener {
    public final DailyCheckDlg owner;

    public DailyCheckSubmitListener(DailyCheckDlg dailyCheckDlg) {
        this.owner = dailyCheckDlg;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        DailyCheckSubmitListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(DailyCheckDlg dailyCheckDlg0, View view0) {
        Intrinsics.checkNotNullParameter(dailyCheckDlg0, "this$0");
        dailyCheckDlg0.getActivity().showLoading();
        TaskCenterMgr taskCenterMgr0 = TaskCenterMgr.Companion.getInstance();
        taskCenterMgr0.sign(new DailyCheckResultHandler(dailyCheckDlg0), new DailyCheckDismissAction(dailyCheckDlg0));
    }
}
