package app.login;

import androidx.lifecycle.Observer;

import com.obnotro.common.base.BaseActivity;
import com.obnotro.vc.func.login.LoginVCActivity;

/**
 * Observer that shows the activity's loading indicator while the value is true and dismisses it
 * when false; a null value throws on unboxing.
 */
public final class LoadingStateObserver implements Observer {
    public final LoginVCActivity activity;

    public LoadingStateObserver(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity baseActivity = this.activity;
        Boolean loading = (Boolean) value;
        if (loading.booleanValue()) {
            baseActivity.showLoading();
        } else {
            baseActivity.dismissLoading();
        }
    }
}
