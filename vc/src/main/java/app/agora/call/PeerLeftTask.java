/*
 * In callState 8 only, logs, hangs up the video call with argument 3 and finishes all activities
 * on the shared stack, with no toast.
 */
package app.agora.call;

import com.obnotro.common.XLog;

public final class PeerLeftTask implements Runnable {
    public final UserAgoraManager session;

    @Override
    public final void run() {
        if (session.callState == 8) {
            XLog.INSTANCE.log("Agora", "对方掉线（没有进入声网），退出聊天");
            session.hangupVideoCall(3);
            ActivityStack.getShared().finishAll();
        }
    }

    public PeerLeftTask(UserAgoraManager session) {
        this.session = session;
    }
}
