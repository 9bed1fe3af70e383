/*
 * Observes a Boolean LiveData and shows the RewardPopupManager's primary dialog on each true
 * value; false does nothing.
 */
package app.chat.room.controller;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerRefreshObserver implements Observer {
    public final RewardPopupManager owner;

    public ControllerRefreshObserver(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A null emission fails this Kotlin non-null check instead of being ignored.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            owner.showPrimaryDialog();
        }
    }
}
