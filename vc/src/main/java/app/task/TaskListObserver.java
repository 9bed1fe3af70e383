/*
 * Refreshes the task center's task list when the observed coin task data changes. The value passed
 * to onChanged is not used; the list is read again from coinTaskData on the TaskCenterMgr
 * singleton. A missing or empty list hides the content layout. Otherwise the layout is shown, the
 * adapter's list is replaced in full, and notifyDataSetChanged redraws every row.
 */
package app.task;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.CoinTaskVo;
import com.obnotro.vc.bean.TaskInfo;
import com.obnotro.vc.databinding.ActivityTaskCenterBinding;
import com.obnotro.vc.func.task.TaskCenterActivity;
import com.obnotro.vc.func.task.TaskCenterAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TaskListObserver implements Observer {
    public final TaskCenterActivity owner;

    public TaskListObserver(TaskCenterActivity taskCenterActivity) {
        this.owner = taskCenterActivity;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object0) {
        TaskListObserver.initialValue(this.owner, ((CoinTaskVo)object0));
    }

    private static final void initialValue(TaskCenterActivity taskCenterActivity0, CoinTaskVo coinTaskVo0) {
        Intrinsics.checkNotNullParameter(taskCenterActivity0, "this$0");
        // Because the list comes from the singleton, the screen follows coinTaskData's current
        // value even if it differs from the value this call received.
        CoinTaskVo coinTaskVo1 = TaskCenterMgr.Companion.getInstance().coinTaskData.getValue();
        List<TaskInfo> list0 = coinTaskVo1 == null ? null : coinTaskVo1.getTaskList();
        if(list0 == null || list0.isEmpty()) {
            ActivityTaskCenterBinding activityTaskCenterBinding0 = taskCenterActivity0.binding;
            if(activityTaskCenterBinding0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityTaskCenterBinding0 = null;
            }
            activityTaskCenterBinding0.contentLayout.setVisibility(8);
            return;
        }
        ActivityTaskCenterBinding activityTaskCenterBinding1 = taskCenterActivity0.binding;
        if(activityTaskCenterBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityTaskCenterBinding1 = null;
        }
        activityTaskCenterBinding1.contentLayout.setVisibility(0);
        TaskCenterAdapter taskCenterAdapter0 = taskCenterActivity0.taskAdapter;
        Intrinsics.checkNotNullParameter(list0, "taskList");
        // Clearing before addAll stops tasks from an earlier update from staying; with addAll
        // alone, the rows would pile up on each change.
        taskCenterAdapter0.getList().clear();
        taskCenterAdapter0.getList().addAll(list0);
        taskCenterActivity0.taskAdapter.notifyDataSetChanged();
    }
}
