/*
 * Connects Zego custom video processing to FaceUnity rendering through one object that is both the
 * engine's process handler and the app's beauty API. initialize stores the config, registers this
 * object as the engine's handler and sets face landmark quality from the device level. After that,
 * each captured texture arrives in onCapturedUnprocessedTextureData. It is rendered through
 * FURenderKit when enable is true, and the resulting texture id is sent back to the engine.
 * release unregisters the handler and sets a released flag that later calls check. setFrontCamera
 * keeps the camera facing used by rendering in step with the engine's mirror mode.
 */
package com.lorrebex.rtc.zego

import com.lorrebex.beauty.api.BeautyApi
import com.lorrebex.beauty.api.BeautyConfig
import com.lorrebex.beauty.api.BeautyErrorCode
import com.lorrebex.beauty.api.CameraConfig

import com.lorrebex.beauty.api.utils.FuDeviceUtils
import com.lorrebex.beauty.api.utils.StatsHelper

import logging.AppLogger

import android.util.Log
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUExternalInputEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FUAIKit
import com.faceunity.core.faceunity.FURenderKit

import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoVideoFrameParam

import io.agora.base.VideoFrame

import java.util.Collections

/**
 * Because initialize refuses a second config, each instance stays bound to the first engine it was
 * given.
 */
class ZegoFaceUnityBeautyAPI : IZegoCustomVideoProcessHandler(), BeautyApi<ZegoExpressEngine> {
    private var statsHelper: StatsHelper? = null
    private var config: BeautyConfig<ZegoExpressEngine>? = null
    private var enableChange = false
    /**
     * This is read on every captured frame to choose between beauty rendering and passing the
     * texture through.
     */
    private var enable = false
    private val TAG = "FaceUnityBeautyAPIImpl"
    /**
     * -1 means the device level has not been measured, so initialize measures it at most once per
     * instance.
     */
    private var deviceLevel = -1
    private var isFrontCamera = true
    private var captureMirror = false
    /**
     * Only release sets this, and nothing resets it. After release, enable and onFrame return the
     * released code and runOnProcessThread drops its task.
     */
    private var isReleased = false
    private var cameraConfig: CameraConfig = CameraConfig()
    private var localVideoViewMode: ZegoViewMode = ZegoViewMode.ASPECT_FILL

    /**
     * Collections.synchronizedList makes the add and clear calls on this list synchronized on the
     * list itself.
     */
    private val pendingProcessRunList: MutableList<() -> Unit> = Collections.synchronizedList(mutableListOf())

    /**
     * The camera texture is wrapped as FaceUnity input with fixed orientations (input 0, device
     * 90), vertical-flip input matrices and a horizontal-flip output matrix. Front or back facing
     * is taken from isFrontCamera.
     */
    private fun onDrawFrameDualInput(texId: Int, width: Int, height: Int): Int {
        val inputData = FURenderInputData(width, height)
        inputData.texture = FURenderInputData.FUTexture(
            FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE,
            texId
        )
        inputData.renderConfig.apply {
            externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_VIDEO
            inputOrientation = 0
            deviceOrientation = 90
            inputBufferMatrix = FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
            inputTextureMatrix = FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
            outputMatrix = FUTransformMatrixEnum.CCROT0_FLIPHORIZONTAL
            cameraFacing = if (isFrontCamera) {
                CameraFacingEnum.CAMERA_FRONT
            } else {
                CameraFacingEnum.CAMERA_BACK
            }
        }
        val outputData = FURenderKit.getInstance().renderWithInput(inputData)
        // Keep the input texture unless rendering produced a valid one
        var newTextureId = texId
        // For example, if rendering returns a texture whose texId is 0, the caller gets the
        // original texId back and the unprocessed frame is sent.
        if (outputData.texture != null && outputData.texture!!.texId > 0) {
            newTextureId = outputData.texture!!.texId
        }
        return newTextureId
    }


    /**
     * Calls before initialize or after release are rejected. Setting the value it already holds
     * returns OK without marking enableChange.
     */
    override fun enable(enable: Boolean): Int {
        Log.i(TAG, "enable >> enable = $enable")
        if (config == null) {
            AppLogger.instance.warn(TAG, "enable >> The beauty api has not been initialized!")
            return BeautyErrorCode.ERROR_HAS_NOT_INITIALIZED.code
        }
        if (isReleased) {
            AppLogger.instance.warn(TAG, "enable >> The beauty api has been released!")
            return BeautyErrorCode.ERROR_HAS_RELEASED.code
        }
        if (this.enable != enable) {
            this.enable = enable
            enableChange = true
            Log.i(TAG, "enable >> enableChange")
        }
        return BeautyErrorCode.ERROR_OK.code
    }

    /**
     * The result is true only when capture mirroring is set and beauty is off; captureMirror true
     * with enable true gives false.
     */
    fun getMirrorApplied(): Boolean {
        return captureMirror && !enable
    }

    /**
     * A second call returns the already-initialized code and keeps the first config and engine.
     */
    override fun initialize(config: BeautyConfig<ZegoExpressEngine>): Int {
        if (this.config != null) {
            AppLogger.instance.warn(TAG, "initialize >> The beauty api has been initialized!")
            return BeautyErrorCode.ERROR_HAS_INITIALIZED.code
        }
        this.config = config
        this.cameraConfig = config.cameraConfig
        // From here on, while custom processing is enabled, the engine calls
        // onCapturedUnprocessedTextureData with each captured texture.
        config.engine.setCustomVideoProcessHandler(this)
        var statsHelper = StatsHelper(config.statsSource) {
            this.config?.refreshBeauty
        }
        this.statsHelper = statsHelper
        Log.i(TAG, "initialize >> config = $config")
        Log.i(
            TAG,
            "initialize >> beauty api version=1.0.7, beauty sdk version=" + FURenderKit.getInstance().version
        )
        // The measured level sets landmark quality. Levels above 1 also turn on small-face
        // detection, so level 2 enables it and level 1 does not.
        if (deviceLevel == -1) {
            deviceLevel = FuDeviceUtils.deviceLevel(config.context)
            FUAIKit.getInstance().faceProcessorSetFaceLandmarkQuality(deviceLevel)
            if (deviceLevel > 1) {
                FUAIKit.getInstance().fuFaceProcessorSetDetectSmallFace(true)
            }
        }
        Log.i(TAG, "initialize >> FuDeviceUtils deviceLevel=$deviceLevel")
        return BeautyErrorCode.ERROR_OK.code
    }

    /**
     * The engine calls this for each captured frame. Width, height and timestamp are passed back
     * unchanged with the chosen texture id, and nothing is sent while config is null.
     */
    override fun onCapturedUnprocessedTextureData(
        textureID: Int,
        width: Int,
        height: Int,
        referenceTimeMillisecond: Long,
        channel: ZegoPublishChannel?
    ) {
        val param = ZegoVideoFrameParam()
        param.format = ZegoVideoFrameFormat.BGRA32
        param.width = width
        param.height = height
        val processTextureId = if (enable) onDrawFrameDualInput(textureID, width, height) else textureID
        config?.engine?.sendCustomVideoProcessedTextureData(processTextureId, width, height, referenceTimeMillisecond)

    }

    /**
     * This only reports state: once initialized and not released it always returns the not-custom
     * code, because frames are handled in the Zego callback above.
     */
    fun onFrame(videoFrame: VideoFrame): Int {
        if (config == null) {
            AppLogger.instance.warn(TAG, "onFrame >> The beauty api has not been initialized!")
            return BeautyErrorCode.ERROR_HAS_NOT_INITIALIZED.code
        }
        if (isReleased) {
            AppLogger.instance.warn(TAG, "onFrame >> The beauty api has been released!")
            return BeautyErrorCode.ERROR_HAS_RELEASED.code
        }
        return BeautyErrorCode.ERROR_PROCESS_NOT_CUSTOM.code
    }

    /**
     * The kit comes from the stored config. The handler is removed from the engine before the flag
     * is set and the kit, stats helper and queued tasks are dropped. config is kept, so a later
     * initialize still reports already-initialized and a second release reports released.
     */
    override fun release(): Int {
        val kit = if (config != null) config!!.kit else null
        if (kit == null) {
            AppLogger.instance.warn(TAG, "release >> The beauty api has not been initialized!")
            return BeautyErrorCode.ERROR_HAS_NOT_INITIALIZED.code
        }
        if (isReleased) {
            AppLogger.instance.warn(TAG, "setBeautyPreset >> The beauty api has been released!")
            return BeautyErrorCode.ERROR_HAS_RELEASED.code
        }
        Log.i(TAG, "release")
        config!!.engine.setCustomVideoProcessHandler(null)
        isReleased = true
        kit.release()
        statsHelper?.stop()
        statsHelper = null
        pendingProcessRunList.clear()
        return BeautyErrorCode.ERROR_OK.code
    }

    /**
     * This only queues the task. Calls before initialize or after release are dropped with a
     * warning.
     */
    fun runOnProcessThread(run: () -> Unit) {
        if (config == null) {
            AppLogger.instance.warn(TAG, "runOnProcessThread >> The beauty api has not been initialized!")
            return
        }
        if (isReleased) {
            AppLogger.instance.warn(TAG, "runOnProcessThread >> The beauty api has been released!")
            return
        }
        pendingProcessRunList.add(run)
    }

    /**
     * The facing flag changes even without a config, but the engine mirror mode is set only after
     * initialize.
     */
    override fun setFrontCamera(isFront: Boolean) {
        isFrontCamera = isFront
        config?.engine?.setVideoMirrorMode(
            if (isFrontCamera) {
                ZegoVideoMirrorMode.ONLY_PUBLISH_MIRROR
            } else {
                ZegoVideoMirrorMode.BOTH_MIRROR
            }
        )
    }

    /**
     * An initialized engine and a TextureView or SurfaceView are required. Any other view type
     * gets the view-type error and no preview starts.
     */
    override fun setupLocalVideo(view: View): Int {
        val engine = if (config != null) config!!.engine else null
        if (engine == null) {
            AppLogger.instance.warn(TAG, "setupLocalVideo >> The beauty api has not been initialized!")
            return BeautyErrorCode.ERROR_HAS_NOT_INITIALIZED.code
        }
        if (view !is TextureView && view !is SurfaceView) {
            return BeautyErrorCode.ERROR_VIEW_TYPE_ERROR.code
        }

        val canvas = ZegoCanvas(view)
        canvas.viewMode = localVideoViewMode
        engine.startPreview(canvas)
        AppLogger.instance.warn(TAG, "startPreview")
        return BeautyErrorCode.ERROR_OK.code
    }

    /**
     * Only the front and back mirror flags are copied into a new CameraConfig; it replaces the one
     * taken from initialize.
     */
    fun updateCameraConfig(config: CameraConfig): Int {
        Log.i(TAG, "updateCameraConfig >> oldCameraConfig=$cameraConfig, newCameraConfig=$config")
        cameraConfig = CameraConfig(config.frontMirror, config.backMirror)
        return BeautyErrorCode.ERROR_OK.code
    }
}
