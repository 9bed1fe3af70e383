/*
 * TextureView for a camera preview that is its own SurfaceTextureListener. It records the surface
 * size when the surface appears and forwards surface lifecycle events to iTakePhoto.
 * applyTransform then scales the preview to fill the view without distortion by enlarging one axis
 * and centring the overflow, so it relies on viewWidth and viewHeight already set by
 * onSurfaceTextureAvailable.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

class TakePhotoTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    var iTakePhoto: ITakePhoto? = null

    init {
        surfaceTextureListener = this
    }

    /**
     * width and height are the preview size and rotation is in degrees; at 90 or 270 the preview's
     * sides are swapped before the aspect ratios are compared. For a 1080x2160 view, a 1920x1080
     * preview and rotation 90, scaleX = 1080/(1080*1920/2160) = 1.125 and scaleY stays 1. The
     * image then shifts left by (1215-1080)/2 = 67.5 px.
     */
    fun applyTransform(width: Int, height: Int, rotation: Int) {
        var scaleX: Float
        var scaleY: Float
        if (Math.abs(rotation % 180) == 90) {
            //横竖摄像头，旋转了90度
            scaleX = height.toFloat() / (viewWidth * width.toFloat() / viewHeight)
            if (scaleX < 1) {
                //旋转时，由于是比较的高的比值，因此扩大时，看情况扩大横向或则纵向
                scaleY = width.toFloat() / (viewHeight * height.toFloat() / viewWidth)
                scaleX = 1f
            } else
                scaleY = 1f
        } else {
            //横向摄像头，没旋转
            scaleX = width.toFloat() / (viewWidth * height.toFloat() / viewHeight)
            if (scaleX < 1) {
                scaleY = height.toFloat() / (viewHeight * width.toFloat() / viewWidth)
                scaleX = 1f
            } else
                scaleY = 1f
        }

        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY)
        //因为横竖只有一个大于1的时候才会真正缩放，因此位移量可以这样计算
        if (scaleX > 1f)
            matrix.postTranslate(-(viewWidth * scaleX - viewWidth) / 2f, 0f)
        else
            matrix.postTranslate(0f, -(viewHeight * scaleY - viewHeight) / 2f)

        setTransform(matrix)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Stored only here; onSurfaceTextureSizeChanged does not update them.
        viewWidth = width
        viewHeight = height
        iTakePhoto?.onSurfaceAvailable(surface, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        iTakePhoto?.onSurfaceSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        iTakePhoto?.onSurfaceDestroyed(surface)
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
