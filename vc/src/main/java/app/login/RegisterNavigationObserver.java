/*
 * Observes the register type on the main login screen and navigates from it. Type 3 opens the main
 * screen through MainActivity's start helper. Type 2 starts RegisterActivity and then posts a
 * RegisterEvent on the default EventBus. Null or any other value is ignored, and this observer
 * never finishes the login activity.
 */
package app.login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.login.LoginMainActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.register.RegisterActivity;

import org.greenrobot.eventbus.EventBus;

import app.event.RegisterEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the main screen (3) or the register screen (2) depending on the login result.
 */
public final class RegisterNavigationObserver implements Observer {
    public final LoginMainActivity activity;

    public RegisterNavigationObserver(LoginMainActivity loginMainActivity) {
        this.activity = loginMainActivity;
    }

    @Override
    public final void onChanged(Object t) {
        // The value may be null; the null checks in both branches let null fall through without
        // navigating.
        Integer registerType = (Integer) t;
        int stateNone = LoginMainActivity.STATE_NONE;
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
