/*
 * Acts only when the session's callState is 4. Role 4 ends through endVirtualCall; any other role
 * rejects the match or call and then finishes every tracked activity.
 */
package app.agora.call;

import agora.invite.ui.ActivityTracker;
import com.obnotro.common.XLog;

public final class CalleeTimeoutTask implements Runnable {
    public final UserAgoraManager session;

    @Override
    public final void run() {
        XLog.INSTANCE.log("Agora", "被呼叫超时(语音/视频）");
        int callState = session.callState;
        if (callState == 4) {
            // This path returns straight after endVirtualCall, so no activities are finished here.
            if (session.callRole == 4) {
                session.endVirtualCall();
                return;
            }
            session.rejectMatchOrCall();
            ActivityTracker.Companion.getInstance().finishAll();
        }
    }

    public CalleeTimeoutTask(UserAgoraManager session) {
        this.session = session;
    }
}
