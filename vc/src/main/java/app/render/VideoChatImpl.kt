/*
 * Runs an Agora video call whose local frames pass through a beauty-filter preprocessor and an
 * AudioEngine pipeline instead of the engine's own capture. Calls are meant to go init, then
 * createEngine, then start. init stores the context and app id in the shared companion and builds
 * videoEngine. createEngine reads those, configures the RtcEngine, and takes beautyRenderer and
 * sensorManager from that setup. start then registers the accelerometer and starts the pipeline.
 * Accelerometer readings become device rotations for the beauty renderer, and peers exchange a
 * wanted quality as small JSON stream messages.
 */
package app.render

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.SurfaceView
import android.view.TextureView

import com.obnotro.beauty.nama.FURenderer
import com.obnotro.common.XLog

import app.im.message.CommonUtils
import app.video.FaceUnityPreprocessor
import app.video.RtcVideoSource
import render.audio.AudioEngine

import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

import org.json.JSONObject

import kotlin.math.abs

class VideoChatImpl : VideoChatApi, SensorEventListener {
    override var videoEngine: AudioEngine? = null
    override var beautyRenderer: FURenderer? = null
    /**
     * Stays null until createEngine assigns it, so a start called earlier registers no listener.
     */
    var sensorManager: SensorManager? = null
    /**
     * Frame rate used for the initial encoder setup, for videoEngine's fps, and for SD in
     * setVideoQuality.
     */
    var quality: VideoEncoderConfiguration.FRAME_RATE =
        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24
    var orientationMode: VideoEncoderConfiguration.ORIENTATION_MODE =
        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT

    /**
     * Must run before createEngine: RtcEngine.create reads appContext and appId from the
     * companion, and the beauty renderer is taken from the preprocessor built here.
     */
    override fun init(context: Context, appId: String) {
        XLog.e("Agora", "初始化音视频聊天:$appId")
        appContext = context
        VideoChatImpl.appId = appId
        FURenderer.setup(context)
        videoEngine = AudioEngine(
            appContext!!,
            FaceUnityPreprocessor(
                appContext!!
            )
        )
    }

    /**
     * Stops only the local pipeline and sensor updates; the RtcEngine returned by createEngine is
     * not touched here.
     */
    override fun release() {
        videoEngine?.release()
        sensorManager?.unregisterListener(this)
    }

    override fun setDebugMode(enabled: Boolean) {
        XLog.e("Agora", "是否室debug模式:$enabled")
    }

    override fun sendVideoQuality(engine: RtcEngine, uid: Int, quality: VideoQuality) {
        // For HD this yields {"videoQuality":1}; the uid argument is passed as the first argument
        // of sendStreamMessage.
        val json = "{\"videoQuality\":" + quality.value + "}"
        engine.sendStreamMessage(uid, json.toByteArray())
    }

    override fun parseMessage(message: ByteArray): VideoQualityMessage {
        val videoQualityMessage = VideoQualityMessage()
        val messageStr = String(message)
        XLog.e("Agora", "收到声网消息$messageStr")
        // Square brackets become braces before parsing, so ["videoQuality":0] also reads as SD;
        // any parse failure is swallowed and videoQuality stays null.
        val replace = messageStr.replace("[", "{").replace("]", "}")
        try {
            videoQualityMessage.videoQuality =
                JSONObject(replace).getInt("videoQuality")
        } catch (e: Exception) {
        }
        return videoQualityMessage
    }

    override fun setVideoQuality(engine: RtcEngine, quality: VideoQuality) {
        XLog.e("Agora", "调整自己的编码分辨率 " + quality.label)
        // Only SD follows the configurable frame rate; HD is always encoded at 24 fps, and the int
        // result is only logged.
        val result = engine.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                quality.dimensions,
                if (quality == VideoQuality.SD) this.quality else VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0,
                orientationMode
            )
        )
        XLog.e("Agora", "调整自己的编码分辨率 $result")
    }

    override fun start() {
        // Both sensorManager and beautyRenderer come from createEngine; before it runs, these
        // steps do nothing.
        val accelerometerSensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
        beautyRenderer?.queueEvent(
            SurfaceCreatedTask(
                this
            )
        )
        beautyRenderer?.setIsAutoSave(true)
        videoEngine?.start()
    }

    override fun createEngine(handler: RtcEventHandler): RtcEngine? {
        XLog.e("Agora", "开始创建视频聊天")
        var rtcEngine: RtcEngine? = null
        try {
            // Null is returned only if create itself throws; any later exception is logged and the
            // partly configured engine is returned.
            val createdEngine = RtcEngine.create(appContext, appId, handler)
            // The created engine is returned even if the setup below fails
            rtcEngine = createdEngine
            createdEngine.apply {
                setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                val result = setVideoEncoderConfiguration(
                    VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_640x360,
                        quality,
                        0,
                        orientationMode
                    )
                )
                XLog.e("Agora", "设置视频参数结果 $result")
                enableAudio()
                enableVideo()
                // If init was not called, videoEngine is null and this cast throws, leaving
                // beautyRenderer and sensorManager unset.
                val preprocessor =
                    videoEngine?.preprocessor as FaceUnityPreprocessor
                beautyRenderer = preprocessor.renderer
                sensorManager = appContext?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
                setEnableSpeakerphone(true)

                // Capture preview is 1280x720 whatever encoder size was set above.
                videoEngine?.setPreview(1280, 720)
                videoEngine?.setFps(quality.getValue())
                videoEngine?.setOrientation(0)
                videoEngine?.setRotation(0)

                // Frames reach the RtcEngine through RtcVideoSource rather than the engine's own
                // camera capture.
                this.setVideoSource(RtcVideoSource())
            }
        } catch (e: Exception) {
            XLog.e("Agora", "创建视频聊天失败${e.message}")
        }
        return rtcEngine
    }

    override fun createLocalView(context: Context, engine: RtcEngine?): TextureView {
        XLog.e("Agora", "创建本地视图")
        RtcEngine.CreateTextureView(context).apply {
            // The view is bound to videoEngine as its output surface, not to the RtcEngine, which
            // this method never uses.
            videoEngine?.setSurface(this)
            return this
        }
    }

    override fun createRemoteView(context: Context, engine: RtcEngine, uid: Int): SurfaceView {
        XLog.e("Agora", "创建视图，并绑定到 uid:$uid")
        RtcEngine.CreateRendererView(context).apply {
            // Hidden render mode fills the view, cropping the remote frame where aspect ratios
            // differ.
            engine.setupRemoteVideo(VideoCanvas(this, VideoCanvas.RENDER_MODE_HIDDEN, uid))
            return this
        }
    }

    override fun joinChannel(
        engine: RtcEngine,
        channelName: String,
        token: String,
        uid: Int
    ): RtcEngine {
        XLog.e("Agora", "加入频段:$uid")
        // Agora's argument order is token, channel name, optional info, uid.
        engine.joinChannel(token, channelName, "Extra Optional Data", uid)
        return engine
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event throws here.
        if (event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x: Float = event.values[0]
            val y: Float = event.values[1]
            val z: Float = event.values[2]

            val threshold = 3.0f
            // Map the dominant gravity axis to the device rotation used by the beauty renderer
            if (abs(x) > threshold || abs(y) > threshold) {
                // Example: x 9.5 and y 1.0 give 0, while x -2 and y -9 give 270. When both axes
                // stay within 3, as when lying flat, the last rotation is kept.
                if (abs(x) > abs(y)) {
                    beautyRenderer?.onDeviceOrientationChanged(if (x > 0) 0 else 180)
                } else {
                    beautyRenderer?.onDeviceOrientationChanged(if (y > 0) 90 else 270)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 检测精度发送变化调用
    }

    companion object {
        /**
         * Single shared instance behind getInstance; appContext and appId sit beside it in the
         * companion and are set by init.
         */
        val lazy: Lazy<VideoChatImpl> = CommonUtils.createLazy {
            VideoChatImpl() }
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
        @JvmStatic fun getInstance(): VideoChatApi {
            return lazy.value
        }

        var appId: String = ""

        init {
            VideoEncoderConfiguration.VideoDimensions(1920, 1080)
            VideoEncoderConfiguration.VideoDimensions(2560, 1440)
        }
    }
}
