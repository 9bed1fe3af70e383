/*
 * Surface lifecycle callbacks through which CameraPreviewController learns that a preview texture
 * has appeared, been resized or been destroyed.
 */
package app.verify.camera

import android.graphics.SurfaceTexture

interface TextureListener {
    fun onSurfaceAvailable(surface: SurfaceTexture?, width: Int, height: Int)
    fun onSurfaceSizeChanged(surface: SurfaceTexture?, width: Int, height: Int)
    fun onSurfaceDestroyed(surface: SurfaceTexture?)
}
