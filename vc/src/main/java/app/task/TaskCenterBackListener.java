/*
 * Lets a view click end the task center screen. The activity given at construction is stored, and
 * each click passes it to a static helper that null-checks it and then finishes it.
 */
package app.task;

import android.view.View;

import com.obnotro.vc.func.task.TaskCenterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the task center back button. It finishes the activity.
 */
public final class TaskCenterBackListener implements View.OnClickListener {
    public final TaskCenterActivity owner;

    public TaskCenterBackListener(TaskCenterActivity taskCenterActivity) {
        this.owner = taskCenterActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        TaskCenterBackListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(TaskCenterActivity taskCenterActivity0, View view0) {
        Intrinsics.checkNotNullParameter(taskCenterActivity0, "this$0");
        // finish only asks the system to close the activity; the usual lifecycle callbacks still
        // run afterwards.
        taskCenterActivity0.finish();
    }
}
