/*
 * Observer that turns each profile value it receives into a pair of that profile and the gift
 * walls from the response captured at construction. It passes the pair to CommonUtils.postLiveData
 * with the view model's profile live data. Neither field changes after construction.
 */
package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.GiftWallInfoResponse;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileViewModel;

import app.im.message.CommonUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as the gift wall observer: each profile change is posted paired with the captured
 * gift walls.
 */
public final class UserProfileGiftWallUpdate implements Observer {
    public final UserProfileViewModel viewModel;
    public final GiftWallInfoResponse giftResponse;

    public UserProfileGiftWallUpdate(UserProfileViewModel userProfileViewModel, GiftWallInfoResponse giftWallInfoResponse) {
        this.viewModel = userProfileViewModel;
        this.giftResponse = giftWallInfoResponse;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to UserProfile, so another type throws ClassCastException; a null
        // value passes the cast and is paired as null.
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Both captured fields are checked before use, and a null one makes the Kotlin check throw
        // before anything is posted.
        Intrinsics.checkNotNullParameter(giftResponse, "$receiveGiftResponse");
        CommonUtils.postLiveData(viewModel.getProfileLiveData(), new Pair(userProfile, giftResponse.getGiftWalls()));
    }
}
