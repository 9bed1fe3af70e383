/*
 * Handles the registration outcome, posted as a Boolean. True sets hasTransitionAnim, opens
 * MainActivity and finishes the register screen. False restores the invite code step for another
 * try: the skip link is shown again and the submit container's selected state is derived from the
 * input.
 */
package app.register;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityRegisterBinding;
import com.obnotro.vc.databinding.LayoutRegisterInviteCodeBinding;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.register.RegisterActivity;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegisterSuccessObserver implements Observer {
    public final RegisterActivity activity;

    public RegisterSuccessObserver(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RegisterActivity registerActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // The flag is set before finish() so it is already in place when the activity
            // finishes.
            registerActivity.hasTransitionAnim = true;
            MainActivity.Companion.start(registerActivity);
            registerActivity.finish();
            return;
        }
        ActivityRegisterBinding activityRegisterBinding = registerActivity.binding;
        if (activityRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = activityRegisterBinding.layoutInviteCode.tvSkip;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutInviteCode.tvSkip");
        ViewExtensions.setVisible(textView, true);
        ActivityRegisterBinding activityRegisterBinding2 = registerActivity.binding;
        if (activityRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LayoutRegisterInviteCodeBinding layoutRegisterInviteCodeBinding = activityRegisterBinding2.layoutInviteCode;
        // Submit is enabled only for a non-blank code. For example, an input of three spaces gives
        // isBlank true, so the container stays unselected and InviteCodeSubmitClickListener
        // ignores taps.
        layoutRegisterInviteCodeBinding.submitContainer.setSelected(!StringsKt.isBlank(layoutRegisterInviteCodeBinding.inviteCodeInput.getText().toString()));
    }
}
