/*
 * Observes an Integer LiveData for a RewardPopupManager and opens the secondary dialog only when
 * the value is 4; null and all other values are ignored.
 */
package app.chat.room.controller;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerCodeObserver implements Observer {
    public final RewardPopupManager owner;

    public ControllerCodeObserver(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (num != null && num.intValue() == 4) {
            owner.showSecondaryDialog();
        }
    }
}
