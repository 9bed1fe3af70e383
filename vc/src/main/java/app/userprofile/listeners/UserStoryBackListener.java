/*
 * Handles the back control on a user story page. If any running activity tracked by
 * WindowLifecycle is a UserProfileActivity, the fragment's own activity is finished and nothing
 * else happens. Otherwise, when a profile is set, a UserProfileActivity is started for it with
 * source 10 and the common transition tag; with no profile set, nothing happens.
 */
package app.userprofile.listeners;

import android.content.Context;
import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.UserStoryFragment;
import com.obnotro.vc.util.WindowLifecycle;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class UserStoryBackListener implements View.OnClickListener {
    public final UserStoryFragment owner;

    public UserStoryBackListener(UserStoryFragment userStoryFragment0) {
        this.owner = userStoryFragment0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        UserStoryBackListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(UserStoryFragment userStoryFragment0, View view0) {
        Intrinsics.checkNotNullParameter(userStoryFragment0, "this$0");
        for(Object object0: WindowLifecycle.INSTANCE.getRunningActivities()) {
            // A reference whose activity has already been collected returns null, which fails
            // instanceof and is skipped.
            if(((WeakReference)object0).get() instanceof UserProfileActivity) {
                userStoryFragment0.requireActivity().finish();
                // Returning here means no new profile screen is started while one is already
                // running.
                return;
            }
        }
        if(userStoryFragment0.userProfile == null) {
            return;
        }
        UserProfileActivity.Companion userProfileActivity$Companion0 = UserProfileActivity.Companion;
        Context context0 = userStoryFragment0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context0, "requireContext()");
        UserProfile userProfile0 = userStoryFragment0.userProfile;
        if(userProfile0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
            userProfile0 = null;
        }
        UserProfileActivity.Companion.start(context0, 10, userProfile0, null, null, "TRANSITION_FROM_COMMON", false, false, null);
    }
}
