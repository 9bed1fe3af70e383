/*
 * Sends a click on the profile screen's back control to the activity's onBackPressed, so it acts
 * like the system back action.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileBackClick implements View.OnClickListener {
    public final UserProfileActivity activity;

    public UserProfileBackClick(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
