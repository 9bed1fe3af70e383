/*
 * LiveData observer that copies each emitted string into the country-code text view of the phone
 * login screen's binding.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityLoginPhoneBinding;
import com.obnotro.vc.func.login.LoginPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCodeTextObserver implements Observer {
    public final LoginPhoneActivity activity;

    public PhoneCodeTextObserver(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onChanged(Object t) {
        // The cast expects a String or null; any other type throws ClassCastException here.
        String it = (String) t;
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An unset binding throws instead of dropping the value, so values must only arrive after
        // the binding is assigned.
        ActivityLoginPhoneBinding activityLoginPhoneBinding = activity.binding;
        if (activityLoginPhoneBinding != null) {
            // The observed value is shown in the country-code text; a null value is passed
            // straight to setText.
            activityLoginPhoneBinding.secondTextView.setText(it);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
