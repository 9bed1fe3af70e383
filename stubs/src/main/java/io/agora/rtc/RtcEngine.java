// Stand-in for Agora RTC 3.x RtcEngine (the real engine is native, with media servers and a camera): no
// media flows. It keeps the engine's settings and channel state (joined channel, uid, data streams,
// connection state), drives the custom video source's lifecycle, and calls the event handler on the main
// thread as the SDK does (join success, leave, connection state). The other side of a call joins the channel
// only when the backend stand-in says it does (peerJoins).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashSet;
import java.util.Set;

public class RtcEngine {
    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private final String appId;
    private boolean destroyed;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private VideoEncoderConfiguration encoderConfiguration;
    private boolean audioEnabled;
    private boolean videoEnabled;
    private boolean speakerphone;
    private boolean localAudioMuted;
    private IVideoSource videoSource;
    private VideoCanvas remoteCanvas;
    private String channel;
    private int uid;
    private long joinTime;
    private final Set<Integer> streams = new HashSet<>();
    private int nextStreamId = 1;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new RuntimeException("Failed to initialize Agora Rtc SDK: invalid context or appId");
        }
        if (instance == null) instance = new RtcEngine(appId, handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.leaveChannel();
        if (instance.videoSource != null) instance.videoSource.onDispose();
        instance.destroyed = true;
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        // A plain SurfaceView: the SDK's version is one it renders video into, while nothing is
        // ever drawn into this one.
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    private void post(Runnable r) {
        if (handler != null) main.post(r);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return -Constants.ERR_INVALID_ARGUMENT;
        clientRole = role;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) return -Constants.ERR_INVALID_ARGUMENT;
        encoderConfiguration = config;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    /** Takes a custom video source; it is initialized now and started while in a channel with video on. */
    public boolean setVideoSource(IVideoSource source) {
        if (videoSource != null && videoSource != source) videoSource.onDispose();
        videoSource = source;
        if (source != null && !source.onInitialize(FRAME_SINK)) return false;
        if (source != null && channel != null && videoEnabled) source.onStart();
        return true;
    }

    /** Frames handed to the engine go nowhere: there is no encoder or network here. */
    private static final IVideoFrameConsumer FRAME_SINK = (textureId, format, width, height, rotation, timestamp, matrix) -> {
    };

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    /**
     * Token and optionalInfo are ignored and join success is posted at once, unlike the SDK, which
     * joins through Agora's servers and may reject the token.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) return -Constants.ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (channel != null) return -Constants.ERR_REFUSED;
        channel = channelName;
        // For uid 0 this stub draws a random uid from 1 to Integer.MAX_VALUE - 1; the SDK also
        // picks one itself in that case.
        uid = optionalUid != 0 ? optionalUid : (new java.util.Random().nextInt(Integer.MAX_VALUE - 1) + 1);
        joinTime = System.currentTimeMillis();
        final String joined = channel;
        final int myUid = uid;
        post(() -> {
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(joined, myUid, 0);
        });
        if (videoSource != null && videoEnabled) videoSource.onStart();
        admitPeer();
        return 0;
    }

    /** Users waiting to join a channel (the other side of a call, as the backend stand-in plays it): channel -> uid. */
    private static final java.util.Map<String, Integer> peers = new java.util.concurrent.ConcurrentHashMap<>();

    /** The other side of a call joins this channel; the local user sees it join once both are in. */
    public static synchronized void peerJoins(String channelName, int peerUid) {
        peers.put(channelName, peerUid);
        if (instance != null) instance.admitPeer();
    }

    private void admitPeer() {
        Integer peer = channel == null ? null : peers.remove(channel);
        if (peer != null) post(() -> handler.onUserJoined(peer, 0));
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinTime) / 1000);
        // users is fixed at 1 and the other stats stay at their defaults, while the SDK reports
        // measured values.
        stats.users = 1;
        channel = null;
        streams.clear();
        if (videoSource != null) videoSource.onStop();
        post(() -> {
            handler.onLeaveChannel(stats);
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        return 0;
    }

    /** A new data stream id while in a channel, or a negative error code. */
    public int createDataStream(boolean reliable, boolean ordered) {
        // reliable and ordered are ignored and the number of streams is unlimited, while the SDK
        // allows five per user.
        if (channel == null) return -Constants.ERR_REFUSED;
        int id = nextStreamId++;
        streams.add(id);
        return id;
    }

    /** Accepts a message on an open stream; there is no peer to deliver it to. */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (channel == null || !streams.contains(streamId)) return -Constants.ERR_REFUSED;
        // There is no per-second send limit here, unlike the SDK.
        if (message == null || message.length > 1024) return -Constants.ERR_INVALID_ARGUMENT;
        return 0;
    }
}
