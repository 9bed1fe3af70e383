/*
 * Click listener bound to a story fragment; each click calls finish on the activity from
 * requireActivity.
 */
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
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is not attached, so a click
        // after detach fails rather than being ignored.
        fragment.requireActivity().finish();
    }
}
