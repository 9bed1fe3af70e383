/*
 * Handler callback that opens the guide activity when message 110011 arrives, but only if the call
 * state is neither 2 nor 8 and the match manager reports state 0.
 */
package app.main.guide;

import android.os.Handler;
import android.os.Message;

import com.obnotro.vc.func.match.MatchManager;

import app.agora.call.UserAgoraManager;

public final class MatchMessageCallback implements Handler.Callback {
    public final FemaleNewUserGuideMgr mgr;

    public /* synthetic */ MatchMessageCallback(FemaleNewUserGuideMgr femaleNewUserGuideMgr) {
        this.mgr = femaleNewUserGuideMgr;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 110011) {
            int callState = UserAgoraManager.Companion.getInstance().callState;
            // only show the guide when not in call states 2 or 8 and no match is running
            if (callState != 2 && callState != 8) {
                if (MatchManager.getInstance().getMatchState() == 0) {
                    mgr.startGuideActivity();
                }
            }
        }
        // Returns true for every message, including other codes, so the Handler does not pass them
        // on to its own handleMessage.
        return true;
    }
}
