// Stand-in for the Zego Express SDK enum ZegoTrafficControlProperty: traffic-control bit flags.
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlProperty {
    BASIC(0), ADAPTIVE_FPS(1), ADAPTIVE_RESOLUTION(1 << 1), ADAPTIVE_AUDIO_BITRATE(1 << 2);

    private final int value;

    ZegoTrafficControlProperty(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
