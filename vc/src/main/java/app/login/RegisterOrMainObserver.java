/*
 * Routes the user once a result code arrives. Code 3 starts the main screen, and code 2 opens
 * registration and posts a register event over EventBus.
 */
package app.login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.login.LoginVCActivity;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.register.RegisterActivity;

import app.event.RegisterEvent;

public final class RegisterOrMainObserver implements Observer {
    public final LoginVCActivity activity;

    public RegisterOrMainObserver(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Integer result = (Integer) value;
        // Unlike LoginCodeResultObserver, this observer never finishes the activity, and a null or
        // any other code does nothing.
        if (result != null && result.intValue() == 3) {
            MainActivity.Companion.start(activity);
        } else if (result != null && result.intValue() == 2) {
            activity.startActivity(new Intent(activity, RegisterActivity.class));
            org.greenrobot.eventbus.EventBus.getDefault().post(new RegisterEvent());
        }
    }
}
