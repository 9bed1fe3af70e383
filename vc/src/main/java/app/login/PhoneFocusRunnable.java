/*
 * Runnable that moves input to the phone number field and raises the soft keyboard for it, reading
 * the activity's binding once for each of the two steps.
 */
package app.login;

import android.widget.EditText;

import com.obnotro.vc.databinding.ActivityLoginPhoneBinding;
import com.obnotro.vc.func.login.LoginPhoneActivity;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFocusRunnable implements Runnable {
    public final LoginPhoneActivity activity;

    public PhoneFocusRunnable(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void run() {
        // Focuses the phone field first so the keyboard opens for it.
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        // Fails if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityLoginPhoneBinding activityLoginPhoneBinding = activity.binding;
        if (activityLoginPhoneBinding != null) {
            activityLoginPhoneBinding.etPhone.requestFocus();
            // Read again rather than reused. If it is unset here, focus has already been requested
            // but the keyboard is not shown.
            ActivityLoginPhoneBinding activityLoginPhoneBinding2 = activity.binding;
            if (activityLoginPhoneBinding2 != null) {
                EditText editText = activityLoginPhoneBinding2.etPhone;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.etPhone");
                ViewExtensions.showKeyboard(editText);
                return;
            }
            // Throws if the binding is not set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the binding is unset at the first read, before any focus change.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
