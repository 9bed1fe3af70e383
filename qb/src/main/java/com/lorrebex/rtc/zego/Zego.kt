/*
 * Runs one call on the Zego Express SDK between the local stream selfStreamId and the single
 * remote stream targetStreamId. createEngine must run first. It builds the SDK engine from the
 * shared app id and sets up audio; when callType is 1 it also sets up video and sends captured
 * frames through the FaceUnity beauty API. joinChannel logs into the room and starts publishing
 * and playing. leaveChannel stops them in reverse order, and destroy tears the engine down. Other
 * methods reach the SDK only through the nullable engine field, so their engine calls are skipped
 * before createEngine and after destroy.
 */
package com.lorrebex.rtc.zego

import com.lorrebex.beauty.api.BeautyApi
import com.lorrebex.beauty.api.BeautyConfig
import com.lorrebex.beauty.api.BeautyManager

import com.lorrebex.rtc.IRtcEventListener
import com.lorrebex.rtc.RtcEngine

import android.app.Application
import android.content.MutableContextWrapper
import android.view.TextureView
import android.view.View

import com.lorrebex.beauty.core.BeautyPresets
import com.lorrebex.libs.base.AppContextHolder

import com.lorrebex.rtc.AppConfig
import logging.AppLogger

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig

class Zego(
    callType: Int,
    private val selfStreamId: String,
    private val targetStreamId: String,
    iRtcEventListener: IRtcEventListener
) : RtcEngine(1, callType, 15) {
    private var engine: ZegoExpressEngine? = null
    private val handler = ZegoRtcEngineEventHandler(iRtcEventListener)
    /**
     * LazyThreadSafetyMode.NONE creates the instance on first access without locking, so two
     * threads that first touch it at the same time could each create one. In a voice call it is
     * created only if setFrontCamera or renderView reaches it, and it then has no config.
     */
    private val faceUnityApi: BeautyApi<ZegoExpressEngine> by lazy(LazyThreadSafetyMode.NONE) {
        ZegoFaceUnityBeautyAPI()
    }

    /**
     * initialize stores the config and registers the API as the engine's custom video process
     * handler. enable comes after it because enable returns the not-initialized code while no
     * config is stored.
     */
    private fun initBeauty(application: Application, engine: ZegoExpressEngine) {
        BeautyManager.setup(application)
        BeautyManager.setApi(faceUnityApi)
        BeautyManager.kit().faceBeauty = BeautyPresets.defaultBeauty
        faceUnityApi.initialize(BeautyConfig(application, engine, BeautyManager.kit()))
        faceUnityApi.enable(true)
    }

    override fun createEngine(application: Application) {
        AppLogger.instance.info("RTC", "即构创建引擎")

        val profile = ZegoEngineProfile()
        profile.application = application
        profile.appID = AppConfig.instance.appId()
        // callType 0 selects the voice-call scenario and any other value selects video, but the
        // video setup below runs only when callType is exactly 1.
        profile.scenario = if (callType == 0) ZegoScenario.STANDARD_VOICE_CALL else ZegoScenario.STANDARD_VIDEO_CALL
        val engine = ZegoExpressEngine.createEngine(profile, handler)
        // The field is assigned before the speaker and camera calls below because their overrides
        // go through this.engine and would otherwise skip the SDK.
        this.engine = engine
        engine.enableDebugAssistant(false)
        engine.muteSpeaker(false)
        setEnableSpeaker(true)
        // Both adaptive properties are combined into one value, so traffic control may lower frame
        // rate and resolution. The frame rate is never pushed below 8 fps on the main channel.
        val adaptiveFlag = ZegoTrafficControlProperty.ADAPTIVE_FPS.value() + ZegoTrafficControlProperty.ADAPTIVE_RESOLUTION.value()
        engine.enableTrafficControl(true, adaptiveFlag)
        engine.setMinVideoFpsForTrafficControl(8, ZegoPublishChannel.MAIN)

        val audioConfig = ZegoAudioConfig()
        audioConfig.codecID = ZegoAudioCodecID.LOW3
        audioConfig.bitrate = 18
        engine.audioConfig = audioConfig
        engine.setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL3)

        // Video capture and encoding both use 720x1280 at 15 fps and 1500 kbps. Custom processing
        // with GL_TEXTURE_2D buffers makes the SDK pass each captured texture to the handler that
        // initBeauty registered.
        if (callType == 1) {
            initBeauty(application, engine!!)
            val videoConfig = ZegoVideoConfig()
            videoConfig.captureWidth = 720
            videoConfig.captureHeight = 1280
            videoConfig.encodeWidth = 720
            videoConfig.encodeHeight = 1280
            videoConfig.fps = 15
            videoConfig.bitrate = 1500
            engine.setVideoConfig(videoConfig)
            engine.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST)

            val customProcessConfig = ZegoCustomVideoProcessConfig()
            customProcessConfig.bufferType = ZegoVideoBufferType.GL_TEXTURE_2D
            engine.enableCustomVideoProcessing(true, customProcessConfig, ZegoPublishChannel.MAIN)
            // This runs after initBeauty so the beauty API already holds the engine and can apply
            // the front-camera mirror mode.
            setFrontCamera(true)
        }
    }

    override fun destroy() {
        AppLogger.instance.info("RTC", "即构销毁引擎")
        // Beauty resources are released first, then the preview stops. The field is cleared before
        // the static destroyEngine, so later engine?. calls have nothing to act on.
        BeautyManager.release()
        if (callType == 1) {
            engine?.stopPreview()
        }
        engine = null
        ZegoExpressEngine.destroyEngine(null)
    }

    /**
     * The room token and channel come from the base class. The target stream is played here
     * without a canvas; renderView later starts playing the same stream id again with a view.
     */
    override fun joinChannel(userId:Int) {
        val user = ZegoUser(userId.toString())
        val config = ZegoRoomConfig()
        config.token = token
        config.isUserStatusNotify = true
        AppLogger.instance.info("RTC", "即构正在加入频道：$channel")
        engine?.loginRoom(channel, user,config)
        engine?.startPublishingStream(selfStreamId)
        engine?.startPlayingStream(targetStreamId)
    }

    override fun leaveChannel() {
        AppLogger.instance.info("RTC", "即构离开频道")
        engine?.stopPublishingStream()
        engine?.stopPlayingStream(targetStreamId)
        engine?.logoutRoom()
    }

    /**
     * Each of the two views is built on first request and then reused, so repeated calls return
     * the same TextureView. The branch taken when isLocal is false passes its view to the beauty
     * API, which starts the engine preview on it.
     */
    override fun renderView(isLocal: Boolean): View {
        if (!isLocal) {
            if (localView == null) {
                localView = TextureView(MutableContextWrapper(AppContextHolder.instance.context()))
                faceUnityApi.setupLocalVideo(localView!!)
            }
            return localView!!
        }
        if (remoteView == null) {
            remoteView = TextureView(MutableContextWrapper(AppContextHolder.instance.context()))
            val canvas = ZegoCanvas(remoteView)
            canvas.viewMode = ZegoViewMode.ASPECT_FILL
            engine?.startPlayingStream(targetStreamId, canvas)
        }
        return remoteView!!
    }

    override fun setEnableSpeaker(enable: Boolean) {
        // The base class is updated even when no engine exists yet; the audio route changes only
        // once createEngine has set the field.
        super.setEnableSpeaker(enable)
        engine?.setAudioRouteToSpeaker(enable)
    }

    override fun setFrontCamera(enable: Boolean) {
        super.setFrontCamera(enable)
        // The beauty API also stores the facing it passes to rendering and sets the mirror mode.
        // Front uses publish-only mirroring, back mirrors both.
        engine?.useFrontCamera(enable)
        faceUnityApi.setFrontCamera(enable)
    }
}
