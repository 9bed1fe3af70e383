/*
 * Observes a string LiveData for a RewardPopupManager and hands each value straight to
 * showSubsReward.
 */
package app.chat.room.controller;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes every emitted string to showSubsReward, including null, with no filtering.
 */
public final class ControllerMessageObserver implements Observer {
    public final RewardPopupManager owner;

    public ControllerMessageObserver(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if a non-String value is emitted; null casts fine.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.showSubsReward(str);
    }
}
