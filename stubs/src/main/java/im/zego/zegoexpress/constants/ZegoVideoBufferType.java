// Stand-in for the Zego Express SDK enum ZegoVideoBufferType (constants in SDK order; value() is the ordinal).
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    UNKNOWN, RAW_DATA, ENCODED_DATA, GL_TEXTURE_2D, SURFACE_TEXTURE, GL_TEXTURE_EXTERNAL_OES;

    public int value() {
        return ordinal();
    }
}
