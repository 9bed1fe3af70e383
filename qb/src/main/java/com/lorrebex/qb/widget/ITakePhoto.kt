/*
 * The three callbacks follow a SurfaceTexture's life: available, resized, destroyed. CameraHelper
 * implements them.
 */
package com.lorrebex.qb.widget

import android.graphics.SurfaceTexture

/** What [TakePhotoTextureView] tells the camera about its surface. */
interface ITakePhoto {
    fun onSurfaceAvailable(surface: SurfaceTexture, width: Int, height: Int)
    fun onSurfaceSizeChanged(surface: SurfaceTexture, width: Int, height: Int)
    fun onSurfaceDestroyed(surface: SurfaceTexture)
}
