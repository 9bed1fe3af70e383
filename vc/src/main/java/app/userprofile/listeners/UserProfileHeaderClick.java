/*
 * Binds a view click to the profile activity given at construction and keeps no other state. A
 * null activity makes the Kotlin parameter check throw before onHeaderClicked is reached.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onHeaderClicked();
    }
}
