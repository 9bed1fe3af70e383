package app.login;

import android.view.View;

import com.obnotro.vc.databinding.ActivityLoginPhoneBinding;
import com.obnotro.vc.func.login.LoginPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneClearClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    public PhoneClearClickListener(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginPhoneActivity loginPhoneActivity = this.activity;
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        // Clearing the number also resets validity and deselects the input row, so submit stays
        // inert until the number is valid again.
        Intrinsics.checkNotNullParameter(loginPhoneActivity, "this$0");
        ActivityLoginPhoneBinding activityLoginPhoneBinding = loginPhoneActivity.binding;
        if (activityLoginPhoneBinding != null) {
            activityLoginPhoneBinding.etPhone.getText().clear();
            loginPhoneActivity.phoneValid = false;
            ActivityLoginPhoneBinding activityLoginPhoneBinding2 = loginPhoneActivity.binding;
            if (activityLoginPhoneBinding2 != null) {
                activityLoginPhoneBinding2.relativeLayout.setSelected(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
