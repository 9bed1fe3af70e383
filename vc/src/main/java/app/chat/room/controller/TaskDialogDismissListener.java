package app.chat.room.controller;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chains queued task-done rewards: while the queue still holds items, the next one is shown.
 */
public final class TaskDialogDismissListener implements DialogInterface.OnDismissListener {
    public final RewardPopupManager owner;

    public TaskDialogDismissListener(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        RewardPopupManager rewardPopupManager = this.owner;
        Intrinsics.checkNotNullParameter(rewardPopupManager, "this$0");
        rewardPopupManager.taskDoneDialog = null;
        if (!rewardPopupManager.taskDoneQueue.isEmpty()) {
            rewardPopupManager.showTaskDoneReward();
        }
    }
}
