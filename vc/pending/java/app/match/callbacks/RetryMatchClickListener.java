/*
 * Restarts matching when the owning floating panel's retry control is tapped, but only while that
 * panel says a retry is allowed.
 */
package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.func.match.MatchManager;

public final class RetryMatchClickListener implements View.OnClickListener {
    public final FloatingMatchPanel owner;

    public RetryMatchClickListener(FloatingMatchPanel floatingMatchPanel) {
        this.owner = floatingMatchPanel;
    }

    @Override
    public final void onClick(View view) {
        FloatingMatchPanel panel = this.owner;
        // When canRetry is false the tap does nothing; otherwise matching starts again with
        // argument 5.
        if (panel.canRetry) {
            MatchManager.INSTANCE.startMatch(5);
        }
    }
}
