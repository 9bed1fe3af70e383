/*
 * Expands or collapses the interest list on the user profile screen. A click reads the activity's
 * stored profile. If the profile has no interests, the click does nothing, and the expanded flag
 * and the arrow stay as they are. Otherwise it flips the activity's expanded flag and rotates the
 * arrow to -180 degrees when expanding or back to 0 when collapsing. It then passes the interest
 * list to toggleInterests.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserInterest;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.ActivityUserProfileBinding;
import com.obnotro.vc.func.userprofile.UserProfileActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserInterestToggleListener implements View.OnClickListener {
    public final UserProfileActivity owner;

    public UserInterestToggleListener(UserProfileActivity userProfileActivity0) {
        this.owner = userProfileActivity0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        UserInterestToggleListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(UserProfileActivity userProfileActivity0, View view0) {
        Intrinsics.checkNotNullParameter(userProfileActivity0, "this$0");
        UserProfile userProfile0 = userProfileActivity0.userProfile;
        if(userProfile0 == null) {
            // Throws when userProfile has not been set yet, so a click that comes before the
            // profile data arrives ends here.
            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
            userProfile0 = null;
        }
        List<UserInterest> list0 = userProfile0.getInterests();
        // Null and empty lists both return here before the flag is touched, so the arrow never
        // turns for a profile with no interests.
        if(list0 == null || list0.isEmpty()) {
            return;
        }
        // The flag is flipped before the branch, so the branch reads the new state: from
        // collapsed, a click sets it to true and turns the arrow to -180.
        userProfileActivity0.expanded = !userProfileActivity0.expanded;
        if(userProfileActivity0.expanded) {
            ActivityUserProfileBinding activityUserProfileBinding0 = userProfileActivity0.binding;
            if(activityUserProfileBinding0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding0 = null;
            }
            activityUserProfileBinding0.interestArrow.animate().rotation(-180.0f).start();
        }
        else {
            ActivityUserProfileBinding activityUserProfileBinding1 = userProfileActivity0.binding;
            if(activityUserProfileBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityUserProfileBinding1 = null;
            }
            activityUserProfileBinding1.interestArrow.animate().rotation(0.0f).start();
        }
        userProfileActivity0.toggleInterests(list0);
    }
}
