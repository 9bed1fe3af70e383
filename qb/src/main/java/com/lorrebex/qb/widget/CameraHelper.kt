/*
 * Holds one camera, the latest surface and the activity. A preview starts only when both a camera
 * and a surface exist, so open and onSurfaceAvailable may come in either order. Switching and
 * resuming go through open, which releases the old camera first.
 */
package com.lorrebex.qb.widget

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import com.lorrebex.qb.util.CameraConfig

/**
 * One camera over android.hardware.Camera: opened by id with its facing (11 front, 12 back), previewed on the
 * [TakePhotoTextureView]'s surface, and a photo taken as JPEG data for the [CameraCallback].
 */
@Suppress("DEPRECATION")
class CameraHelper : ITakePhoto {
    private var camera: Camera? = null
    private var activity: Activity? = null
    private var surface: SurfaceTexture? = null
    private var callback: CameraCallback? = null
    private var cameraId = 0
    private var facing = 11
    private var rotation = 90f

    fun setCameraCallback(callback: CameraCallback) {
        this.callback = callback
    }

    fun facing() = facing

    /** The sensor's orientation: the degrees that turn a photo upright. */
    fun rotation() = rotation

    fun open(activity: Activity, cameraId: Int, facing: Int) {
        release()
        this.activity = activity
        this.cameraId = cameraId
        this.facing = facing
        // If Camera.open throws, camera stays null, and resumePreview will try open again.
        camera = runCatching { Camera.open(cameraId) }.getOrNull() ?: return
        startPreview(activity)
    }

    fun startPreview(activity: Activity) {
        val camera = camera ?: return
        val surface = surface ?: return
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Front cameras mirror: sensor 270 with display 90 gives (360 - 0) % 360 = 0. Back cameras
        // subtract: sensor 90 with display 0 gives 90.
        val orientation = if (facing == 11) (360 - (info.orientation + degrees) % 360) % 360 else (info.orientation - degrees + 360) % 360
        // Keeps the raw sensor orientation, not the display value, for turning the captured JPEGs
        // upright.
        rotation = info.orientation.toFloat()
        camera.setDisplayOrientation(orientation)
        camera.setPreviewTexture(surface)
        camera.startPreview()
        val size = camera.parameters.previewSize
        if (size != null) callback?.onPreviewSize(size.width, size.height, orientation)
    }

    fun pausePreview() {
        camera?.stopPreview()
    }

    fun resumePreview(activity: Activity) {
        // After release the camera is null, so resuming reopens the same id and facing; otherwise
        // it only restarts the preview.
        if (camera == null) open(activity, cameraId, facing) else startPreview(activity)
    }

    fun switchCamera(activity: Activity) {
        val config = CameraConfig.current()
        // The facing codes 11 and 12 flip in turn; when there is no camera of the other facing,
        // nothing changes.
        if (facing == 11 && config.canUseBack()) open(activity, config.backCameraId(), 12)
        else if (facing == 12 && config.canUseFront()) open(activity, config.frontCameraId(), 11)
    }

    fun takePhoto() {
        // Asks only for the JPEG callback. On this API the preview stops after takePicture, so
        // resumePreview is needed to go on.
        camera?.takePicture(null, null) { data, _ -> callback?.onPhotoCaptured(data) }
    }

    fun release() {
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    override fun onSurfaceAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface = surface
        activity?.let { startPreview(it) }
    }

    override fun onSurfaceSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceDestroyed(surface: SurfaceTexture) {
        camera?.stopPreview()
        this.surface = null
    }
}
