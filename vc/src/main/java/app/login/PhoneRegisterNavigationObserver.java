/*
 * Observes the register type produced by phone login and navigates from it. Type 3 opens the main
 * screen through MainActivity's start helper. Type 2 starts RegisterActivity and posts a
 * RegisterEvent on the default EventBus. Null or any other value does nothing, and this observer
 * never finishes the phone activity.
 */
package app.login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.register.RegisterActivity;

import org.greenrobot.eventbus.EventBus;

import app.event.RegisterEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the main screen (3) or the register screen (2) depending on the phone login result.
 */
public final class PhoneRegisterNavigationObserver implements Observer {
    public final LoginPhoneActivity activity;

    public PhoneRegisterNavigationObserver(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onChanged(Object t) {
        // The value may be null; the null checks in both branches let null fall through without
        // navigating.
        Integer registerType = (Integer) t;
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (registerType != null && registerType.intValue() == 3) {
            MainActivity.Companion.start(activity);
        } else if (registerType != null && registerType.intValue() == 2) {
            Intrinsics.checkNotNullParameter(activity, "context");
            activity.startActivity(new Intent(activity, RegisterActivity.class));
            // Posted only on the register branch, right after the start request for
            // RegisterActivity is made.
            EventBus.getDefault().post(new RegisterEvent());
        }
    }
}
