/*
 * Draws a rounded countdown bar that empties from right to left over 60 seconds, then calls
 * finish. A ValueAnimator moves progress from 1 to 0 and invalidates on each frame. onDraw strokes
 * a border, then fills a rounded rect clipped to width times progress. The animation starts on
 * attach and is cancelled on detach, and a cancel flag stops a detached view from firing finish.
 */
package com.lorrebex.qb.features.home.match.speed_dating

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R

class SpeedDatingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var progress = 0f
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var borderWidth = ViewUtils.dp2px(context, 0.5f)

    /**
     * Example: 15 s in, progress is 0.75, so on a 400 px wide view the fill covers the left 300
     * px.
     */
    private var animator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 60 * 1000L
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
        addListener(object : Animator.AnimatorListener {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            // Animator also calls onAnimationEnd after a cancel, so the flag separates a natural
            // timeout from a detach. onAnimationStart clears the flag when the view is reattached
            // and the countdown restarts from full.
            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    finish?.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    var finish: (() -> Unit)? = null

    init {
        // FrameLayout skips onDraw by default; without this call the bar would never paint.
        setWillNotDraw(false)
        progressPaint.color = resources.getColor(R.color.progress_blue)
        progressPaint.style = Paint.Style.FILL
        borderPaint.color = resources.getColor(R.color.border_gray)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cornerRadius = 30f

        // The border is inset by half the stroke width so the stroke stays inside the view bounds.
        canvas.drawRoundRect(
            borderWidth / 2f, borderWidth / 2f,
            width - borderWidth / 2f, height - borderWidth / 2f,
            cornerRadius, cornerRadius,
            borderPaint
        )

        // The layer bounds act as a clip: the full-width fill is cut at width times progress, so
        // its right edge stays straight until progress is 1.
        canvas.saveLayer(
            0f, 0f, width * progress, height.toFloat(), null
        )

        canvas.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            cornerRadius, cornerRadius,
            progressPaint
        )

        canvas.restore()
    }
}
