package app.match.callbacks;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.match.MatchManager;
import com.obnotro.vc.func.match.MatchNetworkErrorDialog;

import app.agora.event.ReservedEventF;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes network availability to stop matching during outages.
 *
 * <p>Shows the network error dialog when the network is not available.
 */
public final class MatchNetworkErrorObserver implements Observer {

    public final MatchManager manager;

    /**
     * Creates network error observer.
     *
     * @param manager MatchManager instance
     */
    public MatchNetworkErrorObserver(MatchManager manager) {
        this.manager = manager;
    }

    /**
     * Handles network availability changes.
     *
     * <p>If network unavailable: finishes the match, posts an event on the EventBus,
     * and shows the network error dialog.
     *
     * @param value Network available flag
     */
    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // A null flag would throw when unboxed. Only false acts; true does nothing.
        if (!bool) {
            // The match is finished before the dialog, so matching stops even when no activity can
            // show it.
            manager.finishMatch(7);
            EventBus.getDefault().post(new ReservedEventF());
            Activity currentActivity = manager.getCurrentActivity();
            // With no current activity, the dialog is not shown.
            if (currentActivity != null) {
                new MatchNetworkErrorDialog(currentActivity).show();
            }
        }
    }
}
