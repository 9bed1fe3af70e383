/*
 * Observer that wraps each profile value in a pair whose second slot is null and hands it to the
 * view model's profile live data. Consumers get the same pair shape as from the gift wall
 * observers, but with no gift walls.
 */
package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileViewModel;

import app.im.message.CommonUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts each profile change with a null gift wall entry, the same as UserProfileObserver.
 */
public final class UserProfileInfoObserver implements Observer {
    public final UserProfileViewModel viewModel;

    public UserProfileInfoObserver(UserProfileViewModel userProfileViewModel) {
        this.viewModel = userProfileViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value passes this cast and is posted as a null first element.
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        CommonUtils.postLiveData(viewModel.getProfileLiveData(), new Pair(userProfile, null));
    }
}
