// Stand-in for the Zego Express SDK enum ZegoViewMode (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL;

    public int value() {
        return ordinal();
    }
}
