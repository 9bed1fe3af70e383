/*
 * Runs a sign request from the task center screen on click. It shows the activity's loading
 * indicator and then calls sign on the TaskCenterMgr singleton. The request carries a reward
 * handler and a close action, both bound to this activity, the same shape as the daily check
 * dialog's submit flow.
 */
package app.task;

import android.view.View;

import com.obnotro.vc.func.task.TaskCenterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCenterRefreshListener implements View.OnClickListener {
    public final TaskCenterActivity owner;

    public TaskCenterRefreshListener(TaskCenterActivity taskCenterActivity) {
        this.owner = taskCenterActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        TaskCenterRefreshListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(TaskCenterActivity taskCenterActivity0, View view0) {
        Intrinsics.checkNotNullParameter(taskCenterActivity0, "this$0");
        taskCenterActivity0.showLoading();
        TaskCenterMgr taskCenterMgr0 = TaskCenterMgr.Companion.getInstance();
        taskCenterMgr0.sign(new TaskCenterRewardHandler(taskCenterActivity0), new TaskCenterCloseAction(taskCenterActivity0));
    }
}
