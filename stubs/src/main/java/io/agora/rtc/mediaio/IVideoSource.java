// Stand-in for Agora RTC's IVideoSource: a custom video source and its lifecycle, as the app implements it.
package io.agora.rtc.mediaio;

public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();

    int getCaptureType();

    int getContentHint();

    Object getSurface();

    void setRotation(int rotation);

    String getId();
}
