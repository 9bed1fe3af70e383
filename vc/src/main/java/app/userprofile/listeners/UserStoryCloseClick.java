package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.UserStoryFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the whole host activity, not just this fragment.
 */
public final class UserStoryCloseClick implements View.OnClickListener {
    public final UserStoryFragment fragment;

    public UserStoryCloseClick(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        UserStoryFragment userStoryFragment = this.fragment;
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(userStoryFragment, "this$0");
        userStoryFragment.requireActivity().finish();
    }
}
