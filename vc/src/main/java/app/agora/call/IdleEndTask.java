/*
 * In callState 8 only, hangs up the video call with argument 3 and finishes the shared activity
 * stack; otherwise it does nothing.
 */
package app.agora.call;

public final class IdleEndTask implements Runnable {
    public final UserAgoraManager session;

    @Override
    public final void run() {
        if (session.callState == 8) {
            session.hangupVideoCall(3);
            ActivityStack.getShared().finishAll();
        }
    }

    public IdleEndTask(UserAgoraManager session) {
        this.session = session;
    }
}
