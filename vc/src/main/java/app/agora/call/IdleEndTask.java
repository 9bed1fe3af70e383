package app.agora.call;

/**
 * Hangs up with reason 3 and closes all activities, only while callState is still 8.
 */
public final class IdleEndTask implements Runnable {
    public final UserAgoraManager session;

    @Override
    public final void run() {
        UserAgoraManager userAgoraManager = this.session;
        if (userAgoraManager.callState == 8) {
            userAgoraManager.hangupVideoCall(3);
            ActivityStack.getShared().finishAll();
        }
    }

    public IdleEndTask(UserAgoraManager session) {
        this.session = session;
    }
}
