// Stand-in for the Zego Express SDK enum ZegoNetworkMode (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoNetworkMode {
    OFFLINE, UNKNOWN, WIRED, WIFI, MODE_2G, MODE_3G, MODE_4G, MODE_5G;

    public int value() {
        return ordinal();
    }
}
