/*
 * When the task done dialog closes, clears the manager's taskDoneDialog reference and, if more
 * entries wait in taskDoneQueue, shows the next one.
 */
package app.chat.room.controller;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class TaskDialogDismissListener implements DialogInterface.OnDismissListener {
    public final RewardPopupManager owner;

    public TaskDialogDismissListener(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The reference is cleared before the queue check, so showTaskDoneReward runs with no
        // dialog recorded.
        owner.taskDoneDialog = null;
        if (!owner.taskDoneQueue.isEmpty()) {
            owner.showTaskDoneReward();
        }
    }
}
