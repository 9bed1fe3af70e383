/*
 * Forwards the surface lifecycle of this TextureView to an optional TextureListener held in
 * camera. The view registers itself as its own SurfaceTextureListener when it is built. It then
 * passes surface availability, size changes and destruction on to that listener, and records the
 * first surface size.
 */
package com.obnotro.vc.func.authentication.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import app.verify.camera.TextureListener

class CameraTextureView constructor(context: Context, attrs: AttributeSet?) : TextureView(context, attrs, 0), TextureView.SurfaceTextureListener {
    /**
     * Set this before the surface becomes available, because the availability callback is not
     * replayed and a later listener would miss it.
     */
    var camera: TextureListener? = null
    var viewWidth = 0f
    var viewHeight = 0f
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Only the first available size is stored; onSurfaceTextureSizeChanged does not update
        // viewWidth or viewHeight.
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        camera?.onSurfaceAvailable(surface, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        camera?.onSurfaceSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        camera?.onSurfaceDestroyed(surface)
        // Returning true lets the framework release the SurfaceTexture after this callback.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    init {
        surfaceTextureListener = this
    }
}
