/*
 * Handles the result of a profile save. On true it shows one toast, opens UserProfileActivity for
 * the current user profile held by UserInfoMgr and finishes the edit screen; on false it shows a
 * different toast and stays.
 */
package app.userprofile.edit.listeners;

import android.content.Intent;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel;

import java.io.Serializable;

import app.image.ToastUtils;
import app.user.info.UserInfoMgr;

public final class ProfileSavedObserver implements Observer {
    public final EditProfileActivity activity;

    public ProfileSavedObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean saved = (Boolean) value;
        if (saved) {
            ToastUtils.INSTANCE.showToastRes(R.string.g2, R.layout.gm, android.view.Gravity.CENTER, 0);
            EditProfileViewModel viewModel = activity.viewModel;
            Integer verifyState = viewModel.getRequest().getVerifyState();
            // Only a verify state of exactly 0 asks for the verify dialog; null or any other value
            // yields false.
            boolean showVerifyDialog = verifyState != null && verifyState.intValue() == 0;
            UserProfile profile = UserInfoMgr.Companion.getInstance().userProfile.getValue();
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("KEY_FROM", 0);
            intent.putExtra("KEY_USER_PROFILE", profile);
            // The casts on null select one putExtra overload; a bare null would be ambiguous among
            // the overloads and would not compile.
            intent.putExtra("KEY_USER_ID", (Serializable) null);
            intent.putExtra("KEY_TRANSITION_FROM", (String) null);
            intent.putExtra("KEY_SHOW_VERIFY_DIALOG", showVerifyDialog);
            intent.putExtra("KEY_IS_VIRTUAL_USER", false);
            intent.putExtra("KEY_USER_ONLINE_STATUS", (Parcelable) null);
            activity.startActivity(intent, null);
            // Finishing right after starting the profile screen removes the edit screen from the
            // back stack, so pressing back does not return to it.
            activity.finish();
        } else {
            // On failure the activity is not finished, so the current edits remain on screen for
            // another attempt.
            ToastUtils.INSTANCE.showToastRes(R.string.fy, R.layout.gm, android.view.Gravity.CENTER, 0);
        }
    }
}
