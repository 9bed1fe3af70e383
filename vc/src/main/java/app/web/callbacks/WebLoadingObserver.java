/*
 * Observer that mirrors a loading flag onto the web activity: true shows its loading indicator,
 * false dismisses it.
 */
package app.web.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.web.WebActivity;

public final class WebLoadingObserver implements Observer {
    public final WebActivity activity;

    public WebLoadingObserver(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed, so a null emission throws rather than counting as false.
        Boolean loading = (Boolean) obj;
        if (loading) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
