// Stand-in for the Zego Express SDK enum ZegoAudioCodecID (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoAudioCodecID {
    DEFAULT, NORMAL, NORMAL2, NORMAL3, LOW, LOW2, LOW3;

    public int value() {
        return ordinal();
    }
}
