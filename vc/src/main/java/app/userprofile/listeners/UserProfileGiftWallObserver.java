/*
 * Observer that joins each delivered user profile with gift-wall data fetched before it was
 * created. It publishes both as one pair on the view model's profile LiveData, so observers get
 * them together.
 */
package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.GiftWallInfoResponse;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileViewModel;

import app.im.message.CommonUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileGiftWallObserver implements Observer {
    public final UserProfileViewModel viewModel;
    public final GiftWallInfoResponse giftResponse;

    public UserProfileGiftWallObserver(UserProfileViewModel userProfileViewModel, GiftWallInfoResponse giftWallInfoResponse) {
        this.viewModel = userProfileViewModel;
        this.giftResponse = giftWallInfoResponse;
    }

    @Override
    public final void onChanged(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(giftResponse, "$receiveGiftResponse");
        // The pair's second value always comes from the response captured at construction, so
        // every profile change reuses those same gift walls.
        CommonUtils.postLiveData(viewModel.getProfileLiveData(), new Pair(userProfile, giftResponse.getGiftWalls()));
    }
}
