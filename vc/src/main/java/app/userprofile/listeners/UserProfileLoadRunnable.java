/*
 * Starts loading the profile shown by the activity and picks the path by whether its id matches
 * the signed-in user's id. The own profile goes through the shared request helper with a load
 * function plus a response handler and an observer registration bound to the activity and view
 * model. Any other user is loaded in a coroutine on the main dispatcher in the view model's scope,
 * with failures sent to the profile exception handler.
 */
package app.userprofile.listeners;

import androidx.lifecycle.ViewModelKt;

import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.UserProfileViewModel;

import app.im.message.CommonUtils;
import app.user.info.UserInfoMgr;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserProfileLoadRunnable implements Runnable {
    public final UserProfileActivity activity;

    public UserProfileLoadRunnable(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserProfileViewModel userProfileViewModel = activity.viewModel;
        if (userProfileViewModel != null) {
            long userId = activity.userId;
            Intrinsics.checkNotNullParameter(activity, "owner");
            // Follow state is posted as true before either load path starts.
            CommonUtils.postLiveData(userProfileViewModel.getFollowStateLiveData(), Boolean.TRUE);
            // The own profile is loaded together with its gift data
            if (userId == UserInfoMgr.getInstance().getUserId()) {
                CommonUtils.INSTANCE.launchRequest(userProfileViewModel, continuation -> UserProfileLoadDataKt.userProfileLoadData(userProfileViewModel, continuation), new UserProfileGiftResponseHandler(activity, userProfileViewModel), new UserProfileGiftObserverRegistration(activity, userProfileViewModel));
                return;
            } else {
                // The coroutine lives in the view model's scope, so clearing the view model
                // cancels it, and uncaught errors reach the exception handler.
                BuildersKt.launch(ViewModelKt.getViewModelScope(userProfileViewModel), Dispatchers.getMain().plus(new UserProfileExceptionHandler(CoroutineExceptionHandler.Key, userProfileViewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> UserProfileLoadCoroutineKt.loadUserProfile(scope, userProfileViewModel, userId, continuation));
                return;
            }
        }
        // Reached only when the activity's viewModel is null; it throws, so no load starts.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
