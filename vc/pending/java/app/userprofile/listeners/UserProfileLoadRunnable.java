package app.userprofile.listeners;

import androidx.lifecycle.ViewModelKt;

import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.UserProfileViewModel;

import app.im.message.CommonUtils;
import app.user.info.UserInfoMgr;
import e.z.c.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Starts loading profile data for the activity's userId on the activity's view model.
 */
public final class UserProfileLoadRunnable implements Runnable {
    public final UserProfileActivity activity;

    public UserProfileLoadRunnable(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final void run() {
        UserProfileActivity userProfileActivity = this.activity;
        UserProfileActivity.Companion companion = UserProfileActivity.companion;
        Intrinsics.e(userProfileActivity, "this$0");
        UserProfileViewModel userProfileViewModel = userProfileActivity.viewModel;
        if (userProfileViewModel != null) {
            long userId = userProfileActivity.userId;
            Intrinsics.e(userProfileActivity, "owner");
            // The loading flag is posted before the request starts, so the spinner shows while
            // either branch runs.
            CommonUtils.postLiveData(userProfileViewModel.loading, Boolean.TRUE);
            // The own profile is loaded together with its gift data
            if (userId == UserInfoMgr.companion.getInstance().getUserId()) {
                CommonUtils.launchViewModelRequest(userProfileViewModel, new UserProfileLoadData(userProfileViewModel, null), new UserProfileGiftResponseHandler(userProfileActivity, userProfileViewModel), new UserProfileGiftObserverRegistration(userProfileActivity, userProfileViewModel));
                return;
            } else {
                // Other users' profiles are loaded in the view model scope; failures go to the
                // exception handler with this view model.
                e.a.a.a.v0.m.k1.c.k0(ViewModelKt.getViewModelScope(userProfileViewModel), l.a.r0.b_4.plus(new UserProfileExceptionHandler(CoroutineExceptionHandler.Key.$$INSTANCE, userProfileViewModel)), null, new UserProfileLoadCoroutine(userProfileViewModel, userId, null), 2, null);
                return;
            }
        }
        // A null view model is reported as an uninitialized "viewModel" and the method throws.
        Intrinsics.m("viewModel");
        throw null;
    }
}
