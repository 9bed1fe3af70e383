/*
 * Starts the nickname editing screen for a result when a view on the profile edit screen is
 * tapped.
 */
package app.userprofile.edit.listeners;

import android.content.Intent;
import android.view.View;

import com.obnotro.vc.func.userprofile.edit.EditNickNameActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;

/**
 * Opens the nickname editor with request code 101; the result comes back with code 102.
 */
public final class NicknameEditClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public NicknameEditClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The held activity both launches the editor and receives its result, where
        // NicknameSaveListener's nickname extra arrives.
        activity.startActivityForResult(new Intent(activity, EditNickNameActivity.class), 101);
    }
}
