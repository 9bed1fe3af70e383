// Stand-in for the Zego Express SDK enum ZegoPublishChannel (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN, AUX, THIRD, FOURTH;

    public int value() {
        return ordinal();
    }
}
