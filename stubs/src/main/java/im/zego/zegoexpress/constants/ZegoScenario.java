// Stand-in for the Zego Express SDK enum ZegoScenario (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL, COMMUNICATION, LIVE, DEFAULT, STANDARD_VIDEO_CALL, HIGH_QUALITY_VIDEO_CALL, STANDARD_CHATROOM, HIGH_QUALITY_CHATROOM, BROADCAST, KARAOKE, STANDARD_VOICE_CALL;

    public int value() {
        return ordinal();
    }
}
