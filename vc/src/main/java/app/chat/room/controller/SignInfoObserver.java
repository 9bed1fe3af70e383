/*
 * Shows the RewardPopupManager's daily check on every SignInfoResponse emission, null included;
 * the response itself is not passed on.
 */
package app.chat.room.controller;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.SignInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SignInfoObserver implements Observer {
    public final RewardPopupManager owner;

    public SignInfoObserver(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SignInfoResponse signInfoResponse = (SignInfoResponse) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.showDailyCheck();
    }
}
