package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.common.base.BaseApplication;
import com.obnotro.vc.func.match.MatchManager;
import com.obnotro.vc.util.WindowLifecycle;

import app.agora.call.UserAgoraManager;
import app.agora.call.state.CallStateManager;
import app.agora.call.state.OverlayPermissionChecker;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes match state changes to manage the match lifecycle.
 */
public final class MatchStateObserver implements Observer {

    public final MatchManager manager;

    /**
     * Creates match state observer.
     *
     * @param manager MatchManager instance
     */
    public MatchStateObserver(MatchManager manager) {
        this.manager = manager;
    }

    /**
     * Handles match state transitions.
     *
     * <p>State logic:
     * <ul>
     *   <li>!= 1: finishes the match with reason 3</li>
     *   <li>== 1 and mode 2 without overlay permission: resets the match and stops observing the window</li>
     *   <li>== 1 and mode 2 with call state 0: starts the match if the match result is 3</li>
     * </ul>
     *
     * @param value Match state value
     */
    @Override
    public final void onChanged(Object value) {
        Integer num = (Integer) value;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // A null state and any value other than 1 finish the match with reason 3.
        if (num != null && num.intValue() == 1) {
            int i2 = manager.getMode();
            // Mode 2 requires overlay permission. Without it the match is reset before it starts.
            if (i2 == 2 && !OverlayPermissionChecker.INSTANCE.hasOverlayPermission(BaseApplication.getApplication())) {
                manager.setMatchState(0);
                // Sets the result to 5 and the wait to 0, so the timeout tick cannot fire for this
                // attempt.
                manager.getMatchResult().setValue(5);
                manager.getWaitSeconds().setValue(0);
                kotlinx.coroutines.Job job = manager.matchJob;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                // The job is cleared after it is cancelled, so a later start does not see it.
                manager.matchJob = null;
                CallStateManager callStateManager = CallStateManager.instance;
                callStateManager.exitMatch();


                Objects.requireNonNull(WindowLifecycle.INSTANCE);
                // The window observer is removed, so activity changes no longer act on this match.
                WindowLifecycle.INSTANCE.getActivityLifeData().removeObserver(manager.windowObserver);

            } else if (i2 == 2 && UserAgoraManager.Companion.getInstance().callState == 0) {
                Integer num2 = manager.getMatchResult().getValue();
                // The match restarts only when the result is 3; other results leave it idle.
                if (num2 != null && num2.intValue() == 3) {
                    manager.startMatch();
                    return;
                }
                return;
            }
            return;
        }
        manager.finishMatch(3);
    }
}
