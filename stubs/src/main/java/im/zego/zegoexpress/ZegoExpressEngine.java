// Stand-in for the Zego Express SDK's ZegoExpressEngine (native engine, RTC servers, camera): no media
// flows and no other room member ever appears. It keeps the engine's settings and room state (room, user,
// published/played streams, preview canvas), one engine at a time, as the SDK does.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.HashMap;
import java.util.Map;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;

    private final ZegoEngineProfile profile;
    /**
     * The handler is only stored and none of its callbacks is ever made, unlike the SDK engine,
     * which reports room state, user and stream changes through it.
     */
    private final IZegoEventHandler eventHandler;
    private boolean debugAssistant;
    private boolean speakerMuted;
    private boolean trafficControl;
    private int trafficControlProperty;
    private int minTrafficControlFps;
    private ZegoAudioConfig audioConfig = new ZegoAudioConfig();
    private ZegoAudioDeviceMode audioDeviceMode = ZegoAudioDeviceMode.GENERAL;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private ZegoCapturePipelineScaleMode scaleMode = ZegoCapturePipelineScaleMode.PRE;
    private ZegoCustomVideoProcessConfig customProcessConfig;
    private IZegoCustomVideoProcessHandler customProcessHandler;
    private ZegoVideoMirrorMode mirrorMode = ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR;
    private boolean speakerRoute;
    private boolean frontCamera = true;
    private ZegoCanvas previewCanvas;
    private String roomID;
    private ZegoUser user;
    private ZegoRoomConfig roomConfig;
    private String publishingStreamID;
    private final Map<String, ZegoCanvas> playingStreams = new HashMap<>();
    private long processedFrames;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        this.profile = profile;
        this.eventHandler = eventHandler;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) engine = new ZegoExpressEngine(profile, eventHandler);
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngine.class) {
            if (engine != null) engine.logoutRoom();
            engine = null;
        }
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
    }

    public void enableDebugAssistant(boolean enable) {
        debugAssistant = enable;
    }

    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
    }

    public void enableTrafficControl(boolean enable, int property) {
        trafficControl = enable;
        trafficControlProperty = property;
    }

    /**
     * The channel is ignored and one value serves all channels, whereas the SDK sets this minimum
     * per publish channel.
     */
    public void setMinVideoFpsForTrafficControl(int fps, ZegoPublishChannel channel) {
        minTrafficControlFps = fps;
    }

    public ZegoAudioConfig getAudioConfig() {
        return audioConfig;
    }

    public void setAudioConfig(ZegoAudioConfig config) {
        audioConfig = config;
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
        audioDeviceMode = mode;
    }

    public ZegoVideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        scaleMode = mode;
    }

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        customProcessConfig = enable ? config : null;
    }

    /**
     * The handler is stored but never called, so no frame ever reaches it, unlike the SDK, which
     * passes each captured frame to onCapturedUnprocessedTextureData while custom processing is
     * on.
     */
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        customProcessHandler = handler;
    }

    /** Takes a processed frame for publishing; with no encoder here it is only counted. */
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
        if (customProcessConfig != null) processedFrames++;
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        mirrorMode = mode;
    }

    public void setAudioRouteToSpeaker(boolean enable) {
        speakerRoute = enable;
    }

    public boolean isAudioRouteToSpeaker() {
        return speakerRoute;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void startPreview(ZegoCanvas canvas) {
        previewCanvas = canvas;
    }

    public void stopPreview() {
        previewCanvas = null;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config;
    }

    /** The room this engine is in (null when none), with the config (token) it logged in with. */
    public String getRoomID() {
        return roomID;
    }

    public ZegoRoomConfig getRoomConfig() {
        return roomConfig;
    }

    public String getPublishingStreamID() {
        return publishingStreamID;
    }

    public void logoutRoom() {
        stopPublishingStream();
        playingStreams.clear();
        roomID = null;
        user = null;
        roomConfig = null;
    }

    public void startPublishingStream(String streamID) {
        publishingStreamID = streamID;
    }

    public void stopPublishingStream() {
        publishingStreamID = null;
    }

    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null);
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        playingStreams.put(streamID, canvas);
    }

    public void stopPlayingStream(String streamID) {
        playingStreams.remove(streamID);
    }
}
