/*
 * Starts loading a user's stories into the story view model. It first turns the loading flag on,
 * then launches a coroutine on the IO dispatcher in the view model's scope. The coroutine gets the
 * story list captured at construction, the view model and the profile's id. Failures go to the
 * story exception handler.
 */
package app.userprofile.listeners;

import androidx.lifecycle.ViewModelKt;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserStoryFragment;
import com.obnotro.vc.func.userprofile.UserStoryViewModel;

import java.util.List;

import app.im.message.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class UserStoryBlockRunnable implements Runnable {
    public final UserStoryFragment fragment;
    public final UserProfile profile;
    public final List stories;

    public UserStoryBlockRunnable(UserStoryFragment userStoryFragment, UserProfile userProfile, List list) {
        this.fragment = userStoryFragment;
        this.profile = userProfile;
        this.stories = list;
    }

    @Override
    public final void run() {
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(profile, "$it");
        UserStoryViewModel userStoryViewModel = fragment.viewModel;
        if (userStoryViewModel != null) {
            long id = profile.getId();
            // The flag is posted before the launch, so observers see loading while the IO work
            // runs.
            CommonUtils.postLiveData(userStoryViewModel.getLoading(), Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(userStoryViewModel), Dispatchers.getIO().plus(new UserStoryExceptionHandler(CoroutineExceptionHandler.Key, userStoryViewModel)), CoroutineStart.DEFAULT, (scope, continuation) -> UserStoryLoadDataKt.userStoryLoadData(scope, stories, userStoryViewModel, id, continuation));
            return;
        }
        // Thrown when the fragment's viewModel is null; nothing is launched.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
