/*
 * Extends the channel with an old-API camera that previews into a SurfaceTexture on an OES
 * texture. That texture's frame callback runs on the channel thread. It wraps the texture, its
 * transform and the latest NV21 preview bytes in a FrameInfo and calls drawFrame(). closeCamera()
 * undoes all of this, also when the context is released.
 */
package render.core

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import render.channel.ChannelThread
import render.gl.egl.GlUtil
import kotlin.math.abs

/**
 * The capture channel (id 0): opens the camera with [RenderConfig]'s settings into an OES texture
 * and sends every preview frame (texture plus NV21 bytes) through the channel.
 */
@Suppress("DEPRECATION")
class AudioThread(context: Context, channelId: Int) : ChannelThread(context, channelId),
    SurfaceTexture.OnFrameAvailableListener, Camera.PreviewCallback {
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var oesTexture = 0
    private var cameraOrientation = 0
    private var frontFacing = true
    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * Null until the first preview callback and again after closeCamera(). A frame carries
     * whatever array is here when its texture arrives.
     */
    @Volatile private var nv21: ByteArray? = null

    fun startCapture() {
        initialize()
        handler.post { openCamera() }
    }

    fun stopCapture() {
        if (isAlive) handler.post { closeCamera() }
    }

    private fun openCamera() {
        if (camera != null) return
        initContext()
        val config = RenderConfig.getInstance()
        val info = Camera.CameraInfo()
        // Takes the first camera, in id order, whose facing matches the config; with none, capture
        // does not start.
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == config.cameraFacing
        } ?: run {
            Log.e(TAG, "no camera facing ${config.cameraFacing}")
            return
        }
        val opened = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            Log.e(TAG, "camera open failed", e)
            return
        }
        cameraOrientation = info.orientation
        frontFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        val params = opened.parameters
        // Picks the supported size nearest by summed width and height difference. For 1280x720,
        // 1280x960 (240) beats 640x480 (880) and 1920x1080 (1000).
        val size = params.supportedPreviewSizes.minByOrNull {
            abs(it.width - config.previewWidth) + abs(it.height - config.previewHeight)
        }
        if (size != null) params.setPreviewSize(size.width, size.height)
        // Ranges are in fps times 1000, and the first range whose maximum reaches the target wins:
        // 24 fps needs a maximum of at least 24000. With no match the default range stays.
        params.supportedPreviewFpsRange?.firstOrNull { it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] >= config.fps * 1000 }
            ?.let { params.setPreviewFpsRange(it[0], it[1]) }
        opened.parameters = params
        previewWidth = params.previewSize.width
        previewHeight = params.previewSize.height
        oesTexture = GlUtil.createOesTexture()
        val texture = SurfaceTexture(oesTexture)
        // The handler makes frame callbacks run on this channel thread, where the GL context that
        // updateTexImage() needs is current.
        texture.setOnFrameAvailableListener(this, handler)
        surfaceTexture = texture
        opened.setPreviewTexture(texture)
        opened.setPreviewCallback(this)
        opened.startPreview()
        camera = opened
    }

    private fun closeCamera() {
        camera?.run {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        surfaceTexture?.release()
        surfaceTexture = null
        if (oesTexture != 0) GLES20.glDeleteTextures(1, intArrayOf(oesTexture), 0)
        oesTexture = 0
        nv21 = null
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        nv21 = data
    }

    override fun onFrameAvailable(texture: SurfaceTexture) {
        if (texture !== surfaceTexture) return
        texture.updateTexImage()
        val transform = FloatArray(16)
        texture.getTransformMatrix(transform)
        val frame = FrameInfo(
            FrameInfo.Size(previewWidth, previewHeight, GLES11Ext.GL_TEXTURE_EXTERNAL_OES),
            nv21, oesTexture, transform, texture.timestamp, cameraOrientation, frontFacing
        )
        drawFrame(frame)
    }

    override fun releaseContext() {
        // Closes the camera first, so its OES texture is deleted while the context is still
        // current.
        closeCamera()
        super.releaseContext()
    }
}
