// Stand-in for the Zego Express SDK enum ZegoAudioDeviceMode (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoAudioDeviceMode {
    COMMUNICATION, GENERAL, AUTO, COMMUNICATION2, COMMUNICATION3, GENERAL2, GENERAL3, COMMUNICATION4;

    public int value() {
        return ordinal();
    }
}
