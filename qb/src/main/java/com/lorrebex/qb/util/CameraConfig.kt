/*
 * Scans every camera once through the deprecated android.hardware.Camera API and keeps the first
 * front and the first back id. An id of -1 means there is no such camera, which is what the canUse
 * methods test.
 */
package com.lorrebex.qb.util

import android.hardware.Camera

/** The device's cameras: the first front and the first back camera, if any. */
class CameraConfig private constructor(private val front: Int, private val back: Int) {
    fun canUseFront() = front >= 0
    fun canUseBack() = back >= 0
    fun frontCameraId() = front
    fun backCameraId() = back

    companion object {
        @Suppress("DEPRECATION")
        fun current(): CameraConfig {
            var front = -1
            var back = -1
            val info = Camera.CameraInfo()
            for (id in 0 until Camera.getNumberOfCameras()) {
                Camera.getCameraInfo(id, info)
                // The front < 0 check keeps the lowest id: with camera 0 back, 1 front and 2
                // front, front stays 1.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && front < 0) front = id
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && back < 0) back = id
            }
            return CameraConfig(front, back)
        }
    }
}
