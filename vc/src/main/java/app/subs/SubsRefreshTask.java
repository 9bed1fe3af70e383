/*
 * Wraps a single call to the activity's showLoading in a Runnable, so that call can be passed to
 * any code that accepts Runnables.
 */
package app.subs;

import com.obnotro.subs.BaseSubsActivity;

/**
 * Shows the activity's loading indicator when posted.
 */
public final class SubsRefreshTask implements Runnable {
    public final BaseSubsActivity activity;

    public SubsRefreshTask(BaseSubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showLoading();
    }
}
