// Stand-in for Agora RTC 3.x IVideoFrameConsumer: where a custom video source pushes its frames.
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {
    /**
     * The SDK's interface also has byte-buffer and byte-array frame methods.
     */
    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
