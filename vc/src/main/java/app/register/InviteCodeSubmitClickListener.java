/*
 * Submits the typed invite code and starts registration when the invite code submit control is
 * tapped. The tap counts only while the submit container is selected. After a failed attempt
 * RegisterSuccessObserver sets that state from whether the input is blank, and the skip listener
 * also sets it. On an accepted tap the input text goes into the view model's request, the skip
 * link is hidden and register() is called.
 */
package app.register;

import android.view.View;
import android.widget.TextView;

import com.obnotro.vc.bean.RegisterRequest;
import com.obnotro.vc.databinding.ActivityRegisterBinding;
import com.obnotro.vc.func.register.RegisterActivity;
import com.obnotro.vc.func.register.RegisterViewModel;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class InviteCodeSubmitClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public InviteCodeSubmitClickListener(RegisterActivity registerActivity) {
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
        // An unselected container makes the tap a no-op: the request does not change and
        // register() is not called.
        if (activityRegisterBinding.layoutInviteCode.submitContainer.isSelected()) {
            RegisterViewModel registerViewModel = registerActivity.viewModel;
            if (registerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            RegisterRequest registerRequest = registerViewModel.request;
            ActivityRegisterBinding activityRegisterBinding2 = registerActivity.binding;
            if (activityRegisterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The text is stored exactly as typed, with no trimming here.
            registerRequest.setInviteCode(activityRegisterBinding2.layoutInviteCode.inviteCodeInput.getText().toString());
            ActivityRegisterBinding activityRegisterBinding3 = registerActivity.binding;
            if (activityRegisterBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = activityRegisterBinding3.layoutInviteCode.tvSkip;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.layoutInviteCode.tvSkip");
            // The skip link is hidden before register() so it cannot be tapped while the request
            // runs. RegisterSuccessObserver shows it again when registration fails.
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
}
