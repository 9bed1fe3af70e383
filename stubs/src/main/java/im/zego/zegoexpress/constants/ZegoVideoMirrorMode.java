// Stand-in for the Zego Express SDK enum ZegoVideoMirrorMode (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode {
    ONLY_PREVIEW_MIRROR, BOTH_MIRROR, NO_MIRROR, ONLY_PUBLISH_MIRROR;

    public int value() {
        return ordinal();
    }
}
