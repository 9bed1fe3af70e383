/*
 * Frames arrive through onDrawFrameDualInput on the render thread. It first runs every queued
 * event, then, once onSurfaceCreated has been called, wraps the texture with this instance's input
 * type, orientations and facing and lets FURenderKit render it. The surface and orientation flags
 * are volatile and the event queue is concurrent because other threads change them between frames.
 * Instances are built through Builder, whose construction registers FaceUnity once per process
 * through setup.
 */
package com.obnotro.beauty.nama

import android.annotation.SuppressLint
import android.content.Context
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.faceunity.FURenderManager
import com.obnotro.common.XLog
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUExternalInputEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.faceunity.FURenderKit
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The FaceUnity beauty renderer of the call camera. GL work handed in with [queueEvent] runs on the
 * render thread before the next frame; each frame is rendered by FURenderKit once the surface exists.
 * inputTextureType 1 is a camera (OES) texture; cameraFacing 1 is the front camera.
 */
class FURenderer private constructor(
    private val inputTextureType: Int,
    private val cameraFacing: Int,
    private val inputImageOrientation: Int
) {
    /**
     * A lock-free queue: any thread may add while the render thread polls.
     */
    private val events = ConcurrentLinkedQueue<Runnable>()
    /**
     * Written through onDeviceOrientationChanged and read on the render thread; volatile makes
     * each new value visible to the next frame.
     */
    @Volatile private var deviceOrientation = 90
    @Volatile private var surfaceCreated = false

    /** Whether beauty settings are saved as they change. */
    var isAutoSave = false
        private set

    fun queueEvent(event: Runnable) {
        events.add(event)
    }

    fun setIsAutoSave(autoSave: Boolean) {
        isAutoSave = autoSave
    }

    fun onSurfaceCreated() {
        surfaceCreated = true
    }

    fun onSurfaceDestroyed() {
        surfaceCreated = false
        // Pending events are dropped with the surface, so work queued for the old surface never
        // runs against a new one.
        events.clear()
    }

    fun onDeviceOrientationChanged(orientation: Int) {
        deviceOrientation = orientation
    }

    /** Renders one frame (NV21 bytes and its texture); returns the texture to show. */
    fun onDrawFrameDualInput(img: ByteArray?, texId: Int, width: Int, height: Int): Int {
        // Drains the whole queue before the surface check, so queued events run even on frames
        // that pass through. An event added during the drain also runs in this frame.
        while (true) (events.poll() ?: break).run()
        // Before onSurfaceCreated, and after onSurfaceDestroyed, the input texture is returned
        // unchanged.
        if (!surfaceCreated) return texId
        val input = FURenderInputData(width, height)
        // Example: setInputTextureType(1) on the Builder selects the OES flag, and the default 0
        // selects the common texture flag.
        input.texture = FURenderInputData.FUTexture(
            if (inputTextureType == 1) FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE else FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE,
            texId
        )
        input.renderConfig.apply {
            externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA
            inputOrientation = inputImageOrientation
            // The label is needed because inside apply, plain deviceOrientation and cameraFacing
            // would name the render config's own properties, not this renderer's fields.
            deviceOrientation = this@FURenderer.deviceOrientation
            cameraFacing = if (this@FURenderer.cameraFacing == 1) CameraFacingEnum.CAMERA_FRONT else CameraFacingEnum.CAMERA_BACK
        }
        // If the kit returns no output or no texture, the unprocessed input texture is shown.
        return FURenderKit.getInstance().renderWithInput(input)?.texture?.texId ?: texId
    }

    class Builder(context: Context) {
        private var inputTextureType = 0
        /**
         * Used when the setters are not called: common texture input (0), front camera (1) and an
         * input orientation of 270.
         */
        private var cameraFacing = 1
        private var inputImageOrientation = 270

        init {
            // Every Builder construction calls setup, and the appContext check inside lets only
            // the first one register FaceUnity.
            setup(context)
        }

        fun setInputTextureType(type: Int) = apply { inputTextureType = type }

        fun setCameraFacing(facing: Int) = apply { cameraFacing = facing }

        fun setInputImageOrientation(orientation: Int) = apply { inputImageOrientation = orientation }

        fun build() = FURenderer(inputTextureType, cameraFacing, inputImageOrientation)
    }

    companion object {
        /** Application context, set by [setup]; the beauty settings store reads it. */
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null

        /** Keeps the context and hands the licence (AuthPack) to FaceUnity once; a refusal leaves beauty off. */
        fun setup(context: Context) {
            // appContext is set before registration, so every later call returns here, even after
            // the first registration was refused.
            if (appContext != null) return
            appContext = context.applicationContext
            FURenderManager.registerFURender(context.applicationContext, AuthPack.A(), object : OperateCallback {
                override fun onSuccess(code: Int, msg: String) {
                    XLog.i("FURenderer", "FaceUnity ready")
                }

                // Without the licence FURenderKit applies nothing: frames pass through unchanged.
                override fun onFail(errCode: Int, errMsg: String) {
                    XLog.e("FURenderer", "FaceUnity licence refused: $errCode $errMsg")
                }
            })
        }
    }
}
