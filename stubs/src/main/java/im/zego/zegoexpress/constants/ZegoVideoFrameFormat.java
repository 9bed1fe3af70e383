// Stand-in for the Zego Express SDK enum ZegoVideoFrameFormat (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoVideoFrameFormat {
    UNKNOWN, I420, NV12, NV21, BGRA32, RGBA32, ARGB32, ABGR32, I422;

    public int value() {
        return ordinal();
    }
}
