/*
 * Observes a Boolean LiveData and shows the RewardPopupManager's task center prompt on each true
 * value; false does nothing.
 */
package app.chat.room.controller;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerFlagObserver implements Observer {
    public final RewardPopupManager owner;

    public ControllerFlagObserver(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null emission fails this Kotlin non-null check instead of being ignored.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            owner.showTaskCenterPrompt();
        }
    }
}
