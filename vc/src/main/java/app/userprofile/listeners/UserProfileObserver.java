package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileViewModel;

import app.im.message.CommonUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes a profile with no gift wall data; the second slot of the pair is always null.
 */
public final class UserProfileObserver implements Observer {
    public final UserProfileViewModel viewModel;

    public UserProfileObserver(UserProfileViewModel userProfileViewModel) {
        this.viewModel = userProfileViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        CommonUtils.postLiveData(viewModel.getProfileLiveData(), new Pair(userProfile, null));
    }
}
