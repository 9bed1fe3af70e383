/*
 * Queues each non-null TaskDoneBean on the RewardPopupManager and asks it to show a task done
 * reward; null values are dropped.
 */
package app.chat.room.controller;

import androidx.lifecycle.Observer;

import com.obnotro.im.bean.message.custom.TaskDoneBean;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDoneObserver implements Observer {
    public final RewardPopupManager owner;

    public TaskDoneObserver(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TaskDoneBean taskDoneBean = (TaskDoneBean) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (taskDoneBean != null) {
            // The entry is added before the show call so that the show step sees it;
            // TaskDialogDismissListener shows the remaining entries as dialogs close.
            owner.taskDoneQueue.add(taskDoneBean);
            owner.showTaskDoneReward();
        }
    }
}
