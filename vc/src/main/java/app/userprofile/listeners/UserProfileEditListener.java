/*
 * Opens the edit-profile screen from the profile screen. A click builds an explicit Intent for
 * EditProfileActivity and starts it from the profile activity. It then finishes that activity, so
 * the profile screen is removed rather than left underneath the editor.
 */
package app.userprofile.listeners;

import android.content.Intent;
import android.view.View;

import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileEditListener implements View.OnClickListener {
    public final UserProfileActivity owner;

    public UserProfileEditListener(UserProfileActivity userProfileActivity0) {
        this.owner = userProfileActivity0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        UserProfileEditListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(UserProfileActivity userProfileActivity0, View view0) {
        Intrinsics.checkNotNullParameter(userProfileActivity0, "this$0");
        Intent intent0 = new Intent(userProfileActivity0, EditProfileActivity.class);
        userProfileActivity0.startActivity(intent0);
        userProfileActivity0.finish();
    }
}
