/*
 * Opens the profile's "more" dialog on click by showing a new UserMoreDialog through the
 * activity's support fragment manager.
 */
package app.userprofile.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obnotro.common.base.BaseDialogFragment;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.dialog.UserMoreDialog;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileMoreClick implements View.OnClickListener {
    public final UserProfileActivity activity;

    public UserProfileMoreClick(UserProfileActivity userProfileActivity) {
        this.activity = userProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseDialogFragment userMoreDialog = new UserMoreDialog();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Each click makes a new dialog under the tag "UserMore", so repeated clicks can add more
        // than one dialog with that tag.
        userMoreDialog.show(supportFragmentManager, "UserMore");
    }
}
