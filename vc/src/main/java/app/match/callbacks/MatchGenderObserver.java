/*
 * Applies the user's profile to the matching activity. Gender 0 makes the gender option visible
 * and any other gender hides it, then the condition views are refreshed. Null profiles are
 * ignored.
 */
package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.match.MatchingActivity;

public final class MatchGenderObserver implements Observer {
    public final MatchingActivity activity;

    public MatchGenderObserver(MatchingActivity matchingActivity) {
        this.activity = matchingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UserProfile profile = (UserProfile) obj;
        if (profile != null) {
            activity.setGenderVisible(profile.getGender() == 0);
            // The refresh runs after the visibility flag is set, so the views show the new value.
            activity.refreshConditionViews();
        }
    }
}
