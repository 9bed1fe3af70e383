/*
 * Runnable that finishes the held web activity when run; it does nothing else.
 */
package app.web.callbacks;

import com.obnotro.vc.func.web.WebActivity;

public final class WebCloseRunnable implements Runnable {
    public final WebActivity activity;

    public WebCloseRunnable(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
