// Stand-in for Agora RTC 3.x IRtcEngineEventHandler: the engine callbacks the app uses, empty by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /**
     * Has only totalDuration and users, whereas Agora's RtcStats also carries traffic and quality
     * fields.
     */
    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onError(int err) {
    }

    /** A data-stream message from a remote user (the stand-in engine has no remote users). */
    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }
}
