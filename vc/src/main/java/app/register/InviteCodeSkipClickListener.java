/*
 * Skips the invite code step of registration. It clears the code in the view model's request,
 * marks the submit container selected, hides the skip link and starts registration through
 * register(). Each access to viewModel or binding goes through a check that throws when the field
 * was never assigned, so the activity must have both ready before this listener runs.
 */
package app.register;

import android.view.View;
import android.widget.TextView;

import com.obnotro.vc.databinding.ActivityRegisterBinding;
import com.obnotro.vc.func.register.RegisterActivity;
import com.obnotro.vc.func.register.RegisterViewModel;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class InviteCodeSkipClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public InviteCodeSkipClickListener(RegisterActivity registerActivity) {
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
        // Setting the code to null instead of reading the input means any text typed before
        // skipping is not sent.
        registerViewModel.request.setInviteCode(null);
        ActivityRegisterBinding activityRegisterBinding = registerActivity.binding;
        if (activityRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // InviteCodeSubmitClickListener acts only while this container is selected.
        // RegisterSuccessObserver recomputes the state from the input text if registration fails.
        activityRegisterBinding.layoutInviteCode.submitContainer.setSelected(true);
        ActivityRegisterBinding activityRegisterBinding2 = registerActivity.binding;
        if (activityRegisterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = activityRegisterBinding2.layoutInviteCode.tvSkip;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutInviteCode.tvSkip");
        ViewExtensions.setVisible(textView, false);
        RegisterViewModel registerViewModel2 = registerActivity.viewModel;
        if (registerViewModel2 != null) {
            registerViewModel2.register();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
