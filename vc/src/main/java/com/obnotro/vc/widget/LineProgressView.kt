/*
 * Draws a horizontal progress bar as two round-capped lines inset by horizontalPadding: a full
 * track, then a progress segment trackWidth times progress long. onMeasure sets the track width,
 * the center line and the stroke thickness, and onDraw reads them. Colors come from the
 * LineIndicator styleable and default to white.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt

import com.obnotro.vc.R

class LineProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var progress = 0f

    var strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
    ).toInt().toFloat()

    /**
     * 20 dp, truncated to whole pixels, is kept clear at each end of the track.
     */
    var horizontalPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
    ).toInt().toFloat()

    @ColorInt
    var progressColor = 0

    @ColorInt
    var trackColor = 0

    val paint = Paint()

    var lineCenterY = 0f
    var trackWidth = 0f

    init {
        paint.run {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LineIndicator, 0, 0)
        progressColor = obtainStyledAttributes.getColor(4, Color.WHITE)
        trackColor = obtainStyledAttributes.getColor(2, Color.WHITE)
        strokeWidth = obtainStyledAttributes.getDimension(3, strokeWidth)
        obtainStyledAttributes.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val offset = horizontalPadding
        // At exactly 1 the progress line covers the whole track, so the track is skipped.
        if (progress != 1f) {
            paint.color = trackColor
            canvas?.drawLine(offset, lineCenterY, offset + trackWidth, lineCenterY, paint)
        }
        paint.color = progressColor
        canvas?.drawLine(offset, lineCenterY, offset + trackWidth * progress, lineCenterY, paint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // E.g. a width of 300 px with 60 px padding gives a 180 px track, so progress 0.5 ends at
        // x 150.
        trackWidth = width - horizontalPadding * 2
        // The line is as thick as the view is tall and sits on its vertical center.
        paint.strokeWidth = height.toFloat()
        lineCenterY = height.toFloat() / 2
    }

    fun setupProgress(progress: Float) {
        this.progress = progress
        // Redraws with the new value; assigning progress directly does not trigger a redraw.
        invalidate()
    }


}
