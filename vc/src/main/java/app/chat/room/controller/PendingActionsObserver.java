/*
 * Replays reward popups that the RewardPopupManager deferred: when the observed Boolean becomes
 * true, each pending flag that is set is cleared and its show method is called. The order is
 * fixed: primary dialog, secondary dialog, task done reward, task center prompt, daily check, then
 * subscription reward.
 */
package app.chat.room.controller;

import androidx.lifecycle.Observer;

import app.subs.SubsMgr;

import kotlin.jvm.internal.Intrinsics;

public final class PendingActionsObserver implements Observer {
    public final RewardPopupManager owner;

    public PendingActionsObserver(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RewardPopupManager rewardPopupManager = this.owner;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(rewardPopupManager, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // A false value leaves every pending flag set, ready for a later true emission.
        if (bool.booleanValue()) {
            if (rewardPopupManager.pendingPrimaryDialog) {
                // Each flag is cleared before its show call, so if that call defers again and sets
                // the flag, the new value is kept.
                rewardPopupManager.pendingPrimaryDialog = false;
                rewardPopupManager.showPrimaryDialog();
            }
            if (rewardPopupManager.pendingSecondaryDialog) {
                rewardPopupManager.pendingSecondaryDialog = false;
                rewardPopupManager.showSecondaryDialog();
            }
            if (rewardPopupManager.pendingTaskDone) {
                rewardPopupManager.pendingTaskDone = false;
                rewardPopupManager.showTaskDoneReward();
            }
            if (rewardPopupManager.pendingTaskCenter) {
                rewardPopupManager.pendingTaskCenter = false;
                rewardPopupManager.showTaskCenterPrompt();
            }
            if (rewardPopupManager.pendingDailyCheck) {
                rewardPopupManager.pendingDailyCheck = false;
                rewardPopupManager.showDailyCheck();
            }
            if (rewardPopupManager.pendingSubsReward) {
                rewardPopupManager.pendingSubsReward = false;
                // Passes the current value of SubsMgr's message LiveData, which is null if nothing
                // has been set yet.
                rewardPopupManager.showSubsReward(SubsMgr.Companion.getInstance().getMessageLiveData().getValue());
            }
        }
    }
}
