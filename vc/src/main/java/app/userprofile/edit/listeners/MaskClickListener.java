/*
 * Hides the edit profile screen's clMask overlay when clicked, through ViewExtensions.setVisible
 * with false; this listener only hides the mask and never shows it.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obnotro.vc.databinding.ActivityEditProfileBinding;
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity;

import app.image.ViewExtensions;

public final class MaskClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public MaskClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivityEditProfileBinding binding = this.activity.binding;
        ConstraintLayout clMask = binding.clMask;
        ViewExtensions.setVisible(clMask, false);
    }
}
