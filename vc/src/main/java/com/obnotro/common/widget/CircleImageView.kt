/*
 * ImageView that paints its drawable as a circle: onDraw turns the drawable into a bitmap, draws
 * an opaque circle into a fresh layer, then draws the bitmap over it with SRC_IN, so only pixels
 * inside the circle remain when the layer is restored. The bitmap is stretched to bounds, which
 * onSizeChanged keeps equal to the view size; super.onDraw is never called, so scaleType, image
 * matrix and padding have no effect.
 */
package com.obnotro.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class CircleImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
   /**
    * Its color is never set, so it keeps Paint's default opaque black; only its alpha matters as
    * the mask.
    */
   private val fillPaint: Paint
   private val bitmapPaint: Paint
   private val bitmapConfig = Bitmap.Config.ARGB_8888
   private val bounds = RectF()
   /**
    * Side in pixels of the bitmap a ColorDrawable is painted into; a solid color needs no more.
    */
   private val placeholderSize = 2


    init {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.style = Paint.Style.FILL

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    }

    override fun onDraw(canvas: Canvas) {
        var bitmap: Bitmap? = null
        val drawable = drawable
        if (drawable != null) {
            // BitmapDrawable 直接取 bitmap，其他类型绘制到新的 bitmap 上
            if (drawable is BitmapDrawable) {
                bitmap = drawable.bitmap
            } else {
                try {
                    if (drawable is ColorDrawable) {
                        bitmap = Bitmap.createBitmap(placeholderSize, placeholderSize, bitmapConfig)
                    } else {
                        // Rasterized at intrinsic size on every draw; createBitmap throws for a
                        // size of 0 or less (intrinsic -1 means none), and the catch then leaves
                        // nothing drawn.
                        bitmap = Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            bitmapConfig
                        )
                    }

                    val bitmapCanvas = Canvas(bitmap)
                    // This also changes the drawable's own bounds.
                    drawable.setBounds(0, 0, bitmapCanvas.width, bitmapCanvas.height)
                    drawable.draw(bitmapCanvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                    bitmap = null
                }
            }
        }
        if (null == bitmap) {
            return
        }

        // 这里调用了saveLayer绘制源，所以对应的要调用restoreToCount
        // 将源和目标绘制到一个新的图层中，并且返回该图层的索引
        // 所以后面要调用restoreToCount(saveCount)恢复save之前的状态了
        val saveCount = canvas.saveLayer(0f, 0f, this.width.toFloat(), this.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        // 绘制圆形背景
        canvas.drawCircle(canvas.width / 2.0f, canvas.height / 2.0f, canvas.width / 2.0f, fillPaint)
        // 绘制源图形，然后利用PorterDuffXfermode.SRC_IN处理，只保留在圆形背景中的源内容
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint)

         // 恢复到saveLayer之前的状态
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    }
}
