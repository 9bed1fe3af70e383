package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.UserProfileActivity;

import e.z.c.Intrinsics;

/**
 * Hands header clicks to the activity's own onHeaderClicked.
 */
public final class UserProfileHeaderClick implements View.OnClickListener {
    public final UserProfileActivity activity;

    public UserProfileHeaderClick(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        UserProfileActivity userProfileActivity = this.activity;
        UserProfileActivity.Companion companion = UserProfileActivity.companion;
        Intrinsics.e(userProfileActivity, "this$0");
        userProfileActivity.onHeaderClicked();
    }
}
