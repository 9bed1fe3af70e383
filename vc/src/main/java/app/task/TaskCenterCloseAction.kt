/*
 * No-argument callback that hides the task center activity's loading indicator.
 */
package app.task

import com.obnotro.vc.func.task.TaskCenterActivity

class TaskCenterCloseAction(private val activity: TaskCenterActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
    }
}
