/*
 * Click listener for a task row that forwards its TaskInfo to the adapter's optional item
 * callback. Clicks that ViewUtils flags as too fast on the stored view are ignored.
 */
package app.task

import android.view.View
import app.image.ViewUtils
import com.obnotro.vc.bean.TaskInfo
import com.obnotro.vc.func.task.TaskCenterAdapter

class TaskItemClickListener(
    private val view: View,
    private val adapter: TaskCenterAdapter,
    private val info: TaskInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ViewUtils.isFastClick(view)) {
            adapter.onItemClickListener?.invoke(info)
        }
    }
}
