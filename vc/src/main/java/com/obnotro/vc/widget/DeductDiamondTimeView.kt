/*
 * Draws a two-colour ring behind SVGA content loaded from R.raw.gems_count. onSizeChanged fits the
 * ring to the view, and onDraw splits it at sweepAngle. The animator's updates go to a listener
 * built around this view, and the animator is cancelled on detach.
 */
package com.obnotro.vc.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import com.video.andr.R
import com.obnotro.common.widget.SVGAView
import app.chat.input.DiamondTimerAnimatorListener

class DeductDiamondTimeView(
    context: Context, attrs: AttributeSet?
) : SVGAView(context, attrs, 0) {
    private val remainingPaint: Paint
    private val progressPaint: Paint
    val animator: ValueAnimator

    var sweepAngle = 0f
    private val strokeWidth: Float
    private var arcBounds = RectF()

    init {
        // 3dp is converted to pixels and truncated to a whole number, so 8.25px at density 2.75
        // becomes 8px.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics).toInt().toFloat()

        remainingPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DeductDiamondTimeView.strokeWidth
            style = Paint.Style.STROKE
            color = resources.getColor(R.color.cp)
        }

        progressPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DeductDiamondTimeView.strokeWidth
            style = Paint.Style.STROKE
            color = resources.getColor(R.color.c7)
        }

        animator = ValueAnimator.ofInt(initialValue).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(DiamondTimerAnimatorListener(this@DeductDiamondTimeView))
        }
        setLoops(initialValue)
        loadRawResource(R.raw.gems_count)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.run {
            // Both arcs start at 12 o'clock. With sweepAngle 90, the progress arc covers -90° to
            // 0° and the remaining arc runs from 0° for 270°. The arcs are drawn before super, so
            // the SVGA frame paints on top.
            drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
            drawArc(arcBounds, -90f + sweepAngle, 360f - sweepAngle, false, remainingPaint)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by half the stroke keeps the whole stroke inside the view: a 100px wide view
        // with an 8px stroke gets horizontal bounds 4 to 96.
        val rectStart = strokeWidth / 2
        val rectEnd = width - rectStart
        val rectBottom = height - rectStart
        arcBounds.set(rectStart, rectStart, rectEnd, rectBottom)
    }

    companion object {
        const val initialValue = 0
    }
}
