/*
 * Click handler that works on the LoginPhoneActivity it was built with, editing that activity's
 * binding views and its phoneValid flag in place.
 */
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
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        // Clearing the number also resets validity and deselects the input row, so submit stays
        // inert until the number is valid again.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The binding is read again before each use. If it is unset at the second read, the text
        // is already cleared and phoneValid is already false when the uninitialized-property
        // exception is thrown.
        ActivityLoginPhoneBinding activityLoginPhoneBinding = activity.binding;
        if (activityLoginPhoneBinding != null) {
            activityLoginPhoneBinding.etPhone.getText().clear();
            // Submit checks this flag before doing anything else.
            activity.phoneValid = false;
            ActivityLoginPhoneBinding activityLoginPhoneBinding2 = activity.binding;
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
