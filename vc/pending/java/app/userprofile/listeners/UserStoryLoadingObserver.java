package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.userprofile.UserStoryFragment;

import e.z.c.Intrinsics;

/**
 * Shows or hides the fragment's loading UI to match each posted loading flag.
 */
public final class UserStoryLoadingObserver implements Observer {
    public final UserStoryFragment fragment;

    public UserStoryLoadingObserver(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        UserStoryFragment userStoryFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.e(userStoryFragment, "this$0");
        // A null value fails this check instead of being read as false.
        Intrinsics.d(bool, "it");
        if (bool.booleanValue()) {
            userStoryFragment.showLoading();
        } else {
            userStoryFragment.dismissLoading();
        }
    }
}
