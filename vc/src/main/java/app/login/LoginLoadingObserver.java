/*
 * Observes a Boolean loading flag for the login screen. It shows the activity's loading indicator
 * when the flag is true and dismisses it when false.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.login.LoginMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginLoadingObserver implements Observer {
    public final LoginMainActivity activity;

    public LoginLoadingObserver(LoginMainActivity loginMainActivity) {
        this.activity = loginMainActivity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean show = (Boolean) t;
        int stateNone = LoginMainActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value fails this check with an exception instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(show, "it");
        if (show) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
