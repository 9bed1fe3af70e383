/*
 * Picks one of two behaviours by type. Type 4 arms a fresh 20-second HangupTimeoutTask on the
 * session timer when callState is 7 or 8; type 3 cancels any armed task and clears the field;
 * other types do nothing. Both paths share session.hangupTimeoutTask and session.timer, so the
 * field holds at most one armed task.
 */
package app.agora.call;

import com.obnotro.common.XLog;

import java.util.TimerTask;

public final class ReconnectTimeoutTask implements Runnable {
    public final int type;
    public final UserAgoraManager session;

    @Override
    public final void run() {
        int type = this.type;
        if (type != 3) {
            if (type == 4) {
                int callState = session.callState;
                if (callState == 7 || callState == 8) {
                    XLog.INSTANCE.log("Agora", "网络断开等待重连超时(20秒)");
                    TimerTask timerTask = session.hangupTimeoutTask;
                    if (timerTask != null) {
                        // Cancelling the old task first keeps repeated type-4 runs from stacking
                        // hangups, and purge removes cancelled tasks from the timer queue.
                        timerTask.cancel();
                    }
                    session.timer.purge();
                    // A new instance is needed because a java.util.TimerTask cannot be scheduled
                    // again after it has been scheduled or cancelled.
                    UserAgoraManager.HangupTimeoutTask hangupTimeoutTask = session.new HangupTimeoutTask();
                    session.hangupTimeoutTask = hangupTimeoutTask;
                    session.timer.schedule(hangupTimeoutTask, 20000L);
                    return;
                }
            }
            return;
        }
        if (session.hangupTimeoutTask != null) {
            XLog.INSTANCE.log("Agora", "停止网络断开等待重连超时(20秒)");
            TimerTask timerTask = session.hangupTimeoutTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
            session.timer.purge();
            session.hangupTimeoutTask = null;
        }
    }

    public ReconnectTimeoutTask(int type, UserAgoraManager session) {
        this.type = type;
        this.session = session;
    }
}
