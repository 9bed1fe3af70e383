/*
 * Runs a legacy android.hardware.Camera preview on a SurfaceTexture and captures a JPEG still.
 * openCamera opens the camera and sets rotation, focus and picture options. previewState tracks
 * whether the camera and the surface both exist, so openCamera and onSurfaceAvailable may come in
 * either order, and the preview starts once both are ready. The TextureListener callbacks store
 * the surface and start, restart or stop the preview, while updatePreviewSize picks a supported
 * size and reports it to previewCallback. A taken picture's bytes go to previewCallback and the
 * camera is then released.
 */
package app.verify.camera

import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import com.obnotro.common.XLog
import kotlin.math.abs

class CameraPreviewController : TextureListener, Camera.PictureCallback {
    /**
     * Defaults to the back camera id found at startup; openCamera overwrites it.
     */
    @JvmField var cameraId: Int = CameraInfoHolder.getInstance().backCameraId

    @JvmField var camera: Camera? = null

    var previewWidth = 0
    var previewHeight = 0
    var displayRotation = 0

    // 0: released, 1: previewing, 2: camera open and waiting for a surface
    @JvmField var previewState = 0

    var surfaceTexture: SurfaceTexture? = null

    @JvmField var orientationHint = 12

    var previewCallback: PreviewCallbackListener? = null

    var pendingCapture = false

    fun openCamera(activity: Activity, cameraId: Int, orientationHint: Int) {
        XLog.log("about_camera", "打开镜头")
        try {
            // Releasing first frees the device before Camera.open runs for a possibly different
            // id.
            camera?.release()
        } catch (e: Exception) {
        }
        this.orientationHint = orientationHint
        this.cameraId = cameraId
        try {
            camera = Camera.open(cameraId)
        } catch (e: Exception) {
        }
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)

        val rotation = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        var result: Int
        // Front cameras are mirrored, so the summed angle is inverted: for example, sensor 270
        // with display rotation 0 gives 270 and then (360-270)%360=90. A back camera at 90 with
        // display rotation 90 gives (90-90+360)%360=0.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + rotation) % 360
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - rotation + 360) % 360
        }
        displayRotation = result
        camera?.setDisplayOrientation(displayRotation)

        val parameters = camera?.parameters
        val allPictureFormats = parameters?.supportedFocusModes
        // The focus mode is set only when the camera lists it, because setParameters throws on
        // values the camera does not support.
        if (allPictureFormats?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        parameters?.setPictureFormat(ImageFormat.JPEG)
        parameters?.jpegQuality = 100
        camera?.parameters = parameters

        // This returns early until the surface size is known; onSurfaceAvailable calls it again
        // later.
        updatePreviewSize()
        // State 2 means the camera is open with no preview; if a surface already exists, the
        // preview starts now and the state moves to 1.
        previewState = 2;
        this.surfaceTexture?.let {
            try {
                this.camera?.setPreviewTexture(it)
                this.camera?.startPreview()
            } catch (e: Exception) {
            }
            previewState = 1;
        }
    }

    fun openCameraSafely(activity: Activity, expectedId: Int, expectedHint: Int) {
        openCamera(activity, expectedId, expectedHint)
    }

    fun releaseCamera() {
        XLog.log("about_camera", "回收镜头")
        try {
            // If stopPreview or release throws, release is tried again on its own so the device is
            // still freed.
            camera?.stopPreview();
            camera?.release();
        } catch (e: Exception) {
            try {
                camera?.release();
            } catch (e: Exception) {
            }
        }
        // With state 0, a later onSurfaceAvailable only stores the surface until openCamera runs
        // again.
        camera = null;
        previewState = 0;
    }

    override fun onSurfaceAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        surfaceTexture = surface
        previewWidth = width
        previewHeight = height
        updatePreviewSize()
        // Only a camera waiting in state 2 starts previewing here.
        if (previewState == 2) {
            try {
                camera?.setPreviewTexture(surfaceTexture)
                camera?.startPreview()
            } catch (e: Exception) {
            }
            previewState = 1;
        }
    }

    override fun onSurfaceSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        surfaceTexture = surface
        try {
            // The preview is rebound to the new texture, but the preview size is not recalculated.
            camera?.stopPreview()
            camera?.setPreviewTexture(surfaceTexture)
            camera?.startPreview()
        } catch (e: Exception) {
        }
    }

    override fun onSurfaceDestroyed(surface: SurfaceTexture?) {
        surfaceTexture = null;
        previewWidth = 0;
        previewHeight = 0;
        if (previewState == 1) {
            try {
                camera?.stopPreview();
            } catch (e: Exception) {
            }
            // Returning to state 2 keeps the camera open so the next surface can resume the
            // preview.
            previewState = 2;
        }
    }

    fun updatePreviewSize() {
        if (previewWidth == 0 || previewHeight == 0) {
            return
        }
        val parameters = camera?.parameters
        // A null size list becomes empty, which leaves the preview size unchanged.
        val sizes = (parameters?.supportedPreviewSizes as? ArrayList<Camera.Size>
            ?: ArrayList<Camera.Size>())
        // The view's height over width is compared with each camera size's width over height, so a
        // portrait view matches landscape sizes. For example, a 1080x1920 view gives 1.78, which
        // matches a 1920x1080 size.
        val aspectRatio = previewHeight.toDouble() / previewWidth.toDouble()
        var chosenSize: Camera.Size? = null
        var diff = Double.MAX_VALUE
        for (size in sizes) {
            if (abs(size.width.toDouble() / size.height.toDouble() - aspectRatio) > 0.1) {
                continue
            }
            // Among sizes within 0.1 of the ratio, the one whose height is closest to the view
            // width wins. In the example, a height of 1080 against a width of 1080 gives a
            // difference of 0.
            if (abs(size.height.toDouble() - previewWidth) < diff) {
                chosenSize = size;
                diff = abs(size.height.toDouble() - previewWidth)
            }
        }
        // If no size is close in ratio, the size is chosen by the closest height alone.
        if (chosenSize == null) {
            diff = Double.MAX_VALUE
            for (size in sizes) {
                if (abs(size.height.toDouble() - previewWidth) < diff) {
                    chosenSize = size;
                    diff = abs(size.height.toDouble() - previewWidth);
                }
            }
        }
        val previewParameters = camera?.parameters
        if (chosenSize != null) {
            previewParameters?.setPreviewSize(chosenSize.width, chosenSize.height)
            // If setParameters throws, the exception is swallowed and the listener is not told of
            // a size.
            try {
                camera?.parameters = previewParameters
                previewCallback?.onPreviewSizeChosen(
                    chosenSize.width,
                    chosenSize.height,
                    displayRotation
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The camera is released after each picture, so another shot needs a new openCamera.
     */
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        previewCallback?.onPictureData(data)
        releaseCamera()
    }

}
