/*
 * Mirrors the story view model's loading flag in the fragment: true shows the loading indicator,
 * and false dismisses it.
 */
package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.userprofile.UserStoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserStoryLoadingObserver implements Observer {
    public final UserStoryFragment fragment;

    public UserStoryLoadingObserver(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null value fails this check and throws, so the flag must always be posted as true or
        // false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            fragment.showLoading();
        } else {
            fragment.dismissLoading();
        }
    }
}
