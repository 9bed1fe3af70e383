/*
 * Moves the register screen to its next step when the proceed button is tapped. This happens only
 * while the gender item is selected, a state the gender listeners set when they switch the gender.
 */
package app.register;

import android.view.View;

import com.obnotro.vc.databinding.ActivityRegisterBinding;
import com.obnotro.vc.func.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProceedClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public ProceedClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterActivity registerActivity = this.activity;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        ActivityRegisterBinding activityRegisterBinding = registerActivity.binding;
        if (activityRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // An unselected gender item turns the tap into a no-op, and no message is shown.
        if (activityRegisterBinding.genderLayout.genderItem.isSelected()) {
            registerActivity.showNextStep();
        }
    }
}
