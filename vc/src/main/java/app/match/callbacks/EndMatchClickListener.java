/*
 * Tears down a match on tap: it hides the call-state overlay, releases the call manager and resets
 * the match state and retry count to zero. The invite and start-call listeners run the same steps
 * when they fail.
 */
package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.func.match.MatchManager;

import app.agora.call.UserAgoraManager;
import app.agora.call.state.CallStateManager;

public final class EndMatchClickListener implements View.OnClickListener {
    public static final EndMatchClickListener INSTANCE = new EndMatchClickListener();

    @Override
    public final void onClick(View view) {
        CallStateManager.current.hide();
        UserAgoraManager.Companion.getInstance().release();
        MatchManager manager = MatchManager.getInstance();
        manager.setMatchState(0);
        manager.setRetryCount(0);
    }
}
