/*
 * Returns the sensor orientation, in degrees, of the first camera whose facing matches the one
 * requested, through the legacy Camera API, or 90 when none matches.
 */
package com.obnotro.beauty.nama.utils

import android.hardware.Camera

/**
 *摄像机工具类，主要功能是获取相机图像的方向

 */
object CameraUtils {

    /**
     * 获取相机图像的方向
     *
     * @param cameraFacing 相机朝向
     * @return 相机图像的方向
     */
    fun getCameraOrientation(cameraFacing: Int): Int {
        val info = Camera.CameraInfo()
        val numCameras = Camera.getNumberOfCameras()
        var index = -1
        for (j in 0 until numCameras) {
            try {
                Camera.getCameraInfo(j, info)
            } catch (exception: Exception) {
            }

            // The first match wins, and the break leaves info holding that camera's orientation.
            if (info.facing == cameraFacing) {
                //找到aim相机朝向
                index = j
                break
            }
        }
        //未找到对应朝向的相机时返回默认值90
        return if (index < 0) {
            90
        } else info.orientation
    }

}
