/*
 * Switches the registration gender to code 0 when this option is tapped. It updates the gender
 * label's color, text and icon, marks the gender item selected and calls resetAvatar. If the
 * request already holds 0 the tap does nothing, so repeated taps do not reset the avatar again.
 * Each binding or viewModel access throws if the activity has not assigned that field.
 */
package app.register;

import android.graphics.Color;
import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityRegisterBinding;
import com.obnotro.vc.func.register.RegisterActivity;
import com.obnotro.vc.func.register.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SelectMaleClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public SelectMaleClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterActivity registerActivity = this.activity;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        RegisterViewModel registerViewModel = registerActivity.viewModel;
        if (registerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The guard compares against the value stored in the request, not the view state. The
        // views therefore change only on a real switch, for example from 1 to 0.
        if (registerViewModel.request.getGender() != 0) {
            RegisterViewModel registerViewModel2 = registerActivity.viewModel;
            if (registerViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The request is updated before any view, so a throw from a missing binding leaves the
            // new gender stored but the label unchanged.
            registerViewModel2.request.setGender(0);
            ActivityRegisterBinding activityRegisterBinding = registerActivity.binding;
            if (activityRegisterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityRegisterBinding.genderLayout.genderText.setTextColor(Color.parseColor("#54C7FB"));
            ActivityRegisterBinding activityRegisterBinding2 = registerActivity.binding;
            if (activityRegisterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityRegisterBinding2.genderLayout.genderText.setText(registerActivity.getString(R.string.o6));
            ActivityRegisterBinding activityRegisterBinding3 = registerActivity.binding;
            if (activityRegisterBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Selecting the gender item is what lets ProceedClickListener move on to the next
            // step.
            activityRegisterBinding3.genderLayout.genderItem.setSelected(true);
            ActivityRegisterBinding activityRegisterBinding4 = registerActivity.binding;
            if (activityRegisterBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityRegisterBinding4.genderLayout.genderIcon.setImageResource(R.drawable.xo);
            // resetAvatar is called on each real gender change, after the label and icon are
            // updated.
            registerActivity.resetAvatar();
        }
    }
}
