/*
 * Closes the task done reward dialog on a view click. The constructor stores the dialog, and
 * onClick forwards it to a static helper that checks it for null before dismissing it.
 */
package app.task;

import android.view.View;

import com.obnotro.vc.func.task.TaskDoneRewardDlg;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that dismisses the task done reward dialog.
 */
public final class TaskDoneRewardCloseListener implements View.OnClickListener {
    public final TaskDoneRewardDlg owner;

    public TaskDoneRewardCloseListener(TaskDoneRewardDlg taskDoneRewardDlg) {
        this.owner = taskDoneRewardDlg;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        TaskDoneRewardCloseListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(TaskDoneRewardDlg taskDoneRewardDlg0, View view0) {
        // A null owner throws here with the name this$0, before dismiss can run.
        Intrinsics.checkNotNullParameter(taskDoneRewardDlg0, "this$0");
        taskDoneRewardDlg0.dismiss();
    }
}
