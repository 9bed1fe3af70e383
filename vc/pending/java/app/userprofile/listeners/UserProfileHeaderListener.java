/*
 * Forwards a click to the profile screen's header handler. The listener keeps the
 * UserProfileActivity it was built with and, on every click, checks that activity is non-null and
 * then calls its onHeaderClick.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileHeaderListener implements View.OnClickListener {
    public final UserProfileActivity owner;

    public UserProfileHeaderListener(UserProfileActivity userProfileActivity0) {
        this.owner = userProfileActivity0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        UserProfileHeaderListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(UserProfileActivity userProfileActivity0, View view0) {
        Intrinsics.checkNotNullParameter(userProfileActivity0, "this$0");
        userProfileActivity0.onHeaderClick();
    }
}
