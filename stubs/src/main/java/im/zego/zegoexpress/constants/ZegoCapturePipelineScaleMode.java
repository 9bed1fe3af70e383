// Stand-in for the Zego Express SDK enum ZegoCapturePipelineScaleMode (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoCapturePipelineScaleMode {
    PRE, POST;

    public int value() {
        return ordinal();
    }
}
