/*
 * Click listener on a story fragment that leads to the full profile of the story's user. It first
 * scans the activities tracked by WindowLifecycle. If one is a UserProfileActivity, it finishes
 * the story's host activity and does not open a second profile screen. Otherwise it starts
 * UserProfileActivity for the fragment's userProfile.
 */
package app.userprofile.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.UserStoryFragment;
import com.obnotro.vc.util.WindowLifecycle;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the full profile for the story's user.
 */
public final class UserStoryProfileClick implements View.OnClickListener {
    public final UserStoryFragment fragment;

    public UserStoryProfileClick(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A profile screen already open: go back to it instead of opening another one
        Iterator<WeakReference<Activity>> it = WindowLifecycle.INSTANCE.getRunningActivities().iterator();
        while (it.hasNext()) {
            // Each entry is a weak reference, so get can return null for a collected activity;
            // null fails the instanceof test and the scan moves on.
            Activity activity = (Activity) it.next().get();
            if (activity instanceof UserProfileActivity) {
                fragment.requireActivity().finish();
                return;
            }
        }
        // If no profile screen is open and userProfile is null, the click does nothing.
        if (fragment.userProfile != null) {
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            UserProfile userProfile = fragment.userProfile;
            if (userProfile != null) {
                // The profile is re-read after the null check and passed with the fixed tag
                // "TRANSITION_FROM_COMMON" and the fragment's current virtual-user flag and online
                // status.
                UserProfileActivity.Companion.start(requireContext, 10, userProfile, null, null, "TRANSITION_FROM_COMMON", false, fragment.isVirtualUser(), fragment.getOnlineStatus());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                throw null;
            }
        }
    }
}
