/*
 * Watches a Boolean loading flag and shows the activity's loading indicator when it is true and
 * dismisses it when it is false.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.login.LoginVCActivity;

public final class LoadingStateObserver implements Observer {
    public final LoginVCActivity activity;

    public LoadingStateObserver(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is unboxed below, so the observed data must never hold null.
        Boolean loading = (Boolean) value;
        if (loading.booleanValue()) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
