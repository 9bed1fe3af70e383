// Stand-in for the Zego Express SDK enum ZegoUpdateType (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE;

    public int value() {
        return ordinal();
    }
}
