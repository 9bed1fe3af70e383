/*
 * A single lazily created instance, reached through getInstance, scans the device cameras once
 * with the legacy Camera API. It records whether a front camera and a back camera exist and the id
 * of each, and CameraPreviewController takes backCameraId as its default.
 */
package app.verify.camera

import android.hardware.Camera
import app.im.message.CommonUtils

class CameraInfoHolder {
    @JvmField var hasFrontCamera = false;
    @JvmField var frontCameraId = 0;
    @JvmField var hasBackCamera = false;
    @JvmField var backCameraId = 0;

    companion object {
        private val lazyInstance = CommonUtils.createLazy {
            CameraInfoHolder()
        }

        @JvmStatic
        fun getInstance(): CameraInfoHolder = lazyInstance.value
    }

    init {
        val info = Camera.CameraInfo()
        val numberOfCameras = Camera.getNumberOfCameras()
        // If several cameras face the same way, the highest index wins; with no cameras both flags
        // stay false and both ids stay 0.
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                hasFrontCamera = true
                frontCameraId = i
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                hasBackCamera = true
                backCameraId = i
            }
        }
    }

}
