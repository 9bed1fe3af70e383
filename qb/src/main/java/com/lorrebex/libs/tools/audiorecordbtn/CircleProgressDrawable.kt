/*
 * A Drawable that paints a stroked ring with a round-capped progress arc over it. setProgress and
 * setMax store the value and ask for a redraw, and draw recomputes the circle from the current
 * bounds each time.
 */
package com.lorrebex.libs.tools.audiorecordbtn

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A ring: the background circle and a progress arc from 12 o'clock, progress/max of the way round; progress < 0 draws no arc. */
class CircleProgressDrawable(backgroundColor: Int, progressColor: Int, private val strokeWidth: Int) : Drawable() {
    private var progress = 0
    private var max = 100
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = backgroundColor; this.strokeWidth = this@CircleProgressDrawable.strokeWidth.toFloat()
    }
    private val fgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; color = progressColor; this.strokeWidth = this@CircleProgressDrawable.strokeWidth.toFloat()
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidateSelf()
    }

    fun setMax(max: Int) {
        this.max = max
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The stroke is centred on the path, so the oval is inset by half the stroke width to keep
        // the whole ring inside the bounds.
        val half = strokeWidth / 2f
        oval.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half)
        canvas.drawOval(oval, bgPaint)
        // The sweep is computed in float: progress 25 of max 100 gives 90 degrees, from -90 (the
        // top) round to 3 o'clock. A max of 0 or less skips the arc, so there is no division by
        // zero.
        if (progress >= 0 && max > 0) canvas.drawArc(oval, -90f, 360f * progress / max, false, fgPaint)
    }

    override fun setAlpha(alpha: Int) {
        bgPaint.alpha = alpha
        fgPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
        fgPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
