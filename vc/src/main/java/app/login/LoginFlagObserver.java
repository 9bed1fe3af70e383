/*
 * Starts the activity's resend countdown each time the observed Boolean flag emits, whether it is
 * true or false.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.login.LoginVCActivity;

public final class LoginFlagObserver implements Observer {
    public final LoginVCActivity activity;

    public LoginFlagObserver(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean flag = (Boolean) value;
        activity.startCountDown();
    }
}
