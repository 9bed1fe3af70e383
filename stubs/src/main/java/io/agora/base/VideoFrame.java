// Stand-in for Agora's io.agora.base.VideoFrame: a frame's rotation and timestamp (used as a type only).
package io.agora.base;

/**
 * Holds no frame buffer: the constructor takes only rotation and timestamp, unlike Agora's
 * VideoFrame, which is built with a Buffer as well.
 */
public class VideoFrame {
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(int rotation, long timestampNs) {
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
