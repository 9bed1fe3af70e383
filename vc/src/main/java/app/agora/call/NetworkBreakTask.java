/*
 * In callState 8 only, logs, shows a string-resource toast, hangs up the video call and finishes
 * the shared activity stack; other states are ignored.
 */
package app.agora.call;

import com.video.andr.R;
import com.obnotro.common.XLog;
import app.image.ToastUtils;

public final class NetworkBreakTask implements Runnable {
    public final UserAgoraManager session;

    @Override
    public final void run() {
        if (session.callState == 8) {
            XLog.INSTANCE.log("Agora", "网络中断，退出聊天");
            ToastUtils.INSTANCE.showToastRes(R.string.rh);
            // The argument here is 2, while the idle and peer-left tasks pass 3.
            session.hangupVideoCall(2);
            ActivityStack.getShared().finishAll();
        }
    }

    public NetworkBreakTask(UserAgoraManager session) {
        this.session = session;
    }
}
