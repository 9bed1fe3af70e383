/*
 * Draws a horizontal bar with rounded ends in three stacked layers: a full-width track, a lighter
 * layer animated toward current plus added progress, and the current progress in solid color on
 * top. animateProgress sets the values and runs a 300 ms animation that updates animatedValue and
 * redraws on each frame. onDraw turns each value into a pixel length relative to maxProgress. In
 * right-to-left layouts every layer is anchored to the right edge.
 */
package com.lorrebex.qb.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lorrebex.libs.utils.ScreenUtils

class ChatRelationShipProgress(context: Context, attrs: AttributeSet) :
    android.view.View(context, attrs) {

    private var paint = Paint()
    var curProgressColor = Color.parseColor("#FFE73A62")

    private var curProgress = 0f
    private var maxProgress = 0f

    /**
     * Value of the middle layer. It persists between calls, so each new animation starts from
     * where the last one stopped.
     */
    private var animatedValue: Float = 0f
    private var animator: ValueAnimator? = null

    var afterAddProgressColor = Color.parseColor("#66E73A62")

    var fullProgressColor = Color.parseColor("#33FFFFFF")

    /**
     * Bar thickness. The start dot and the end cap width are sized from this, not from the view
     * height.
     */
    private var lineWidth = ScreenUtils.dpToPx(5)

    fun animateProgress(curProgress: Float, addProgress: Float, maxProgress: Float) {
        this.curProgress = curProgress
        // Stops a running animation and detaches its listeners, so the old animator can no longer
        // change animatedValue.
        this.animator?.cancel()
        this.animator?.removeAllUpdateListeners()
        this.animator?.removeAllListeners()
        animator = ValueAnimator.ofFloat(this.animatedValue, curProgress+addProgress)
        animator?.apply {
            addUpdateListener {
                this@ChatRelationShipProgress.animatedValue = it.animatedValue as Float
                invalidate()
            }
            addListener(object: Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    animator?.removeAllUpdateListeners()
                    animator?.removeAllListeners()
                }

                override fun onAnimationCancel(animation: Animator) {
                    animator?.removeAllUpdateListeners()
                    animator?.removeAllListeners()
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            duration = 300
            start()
        }
        // invalidate only schedules a draw, so onDraw sees this maxProgress even though it is
        // stored after start().
        this.maxProgress = maxProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = fullProgressColor
        val width = width.toFloat()
        if (ScreenUtils.isRtl()) {
            // Start cap: a dot of diameter lineWidth against the right edge, drawn even when the
            // layer has zero length.
            canvas.drawCircle(width - lineWidth / 2f, lineWidth / 2f, lineWidth / 2f, paint)
            if (width > lineWidth) {
                canvas.drawRect(lineWidth / 2f, 0f, width - lineWidth / 2f, height.toFloat(), paint)
                // Sweeping 180° from -270° fills the left half of the oval, which gives a rounded
                // left end.
                canvas.drawArc(
                    0f,
                    0f,
                    lineWidth.toFloat(),
                    height.toFloat(),
                    -270f,
                    180f,
                    true,
                    paint
                )
            }
        } else {
            canvas.drawCircle(lineWidth / 2f, lineWidth / 2f, lineWidth / 2f, paint)
            if (width > lineWidth) {
                canvas.drawRect(lineWidth / 2f, 0f, width - lineWidth / 2f, height.toFloat(), paint)
                // Sweeping 180° from -90° fills the right half of the oval, which gives a rounded
                // right end.
                canvas.drawArc(
                    width - lineWidth,
                    0f,
                    width,
                    height.toFloat(),
                    -90f,
                    180f,
                    true,
                    paint
                )
            }
        }


        paint.color = afterAddProgressColor
        // Clamped to full width once the animation reaches maxProgress. For example, width 200,
        // maxProgress 100 and animatedValue 30 give 60px. While maxProgress is still 0 before any
        // animateProgress call, 0 >= 0 holds and this layer covers the full width.
        val width1 =       if (animatedValue >= maxProgress) {
            width.toFloat()
        } else {
            width * (animatedValue / maxProgress)
        }
        if (ScreenUtils.isRtl()) {
            canvas.drawCircle(width - lineWidth / 2f, lineWidth / 2f, lineWidth / 2f, paint)
            // At or below lineWidth, only the start dot shows.
            if (width1 > lineWidth) {
                // Mirrored for RTL, so the layer runs from width - width1 to the right edge.
                canvas.drawRect(width - width1 + lineWidth / 2f, 0f, width - lineWidth / 2f, height.toFloat(), paint)
                canvas.drawArc(width - width1, 0f, width - width1 + lineWidth, height.toFloat(), -270f, 180f, true, paint)
            }
        } else {
            canvas.drawCircle(lineWidth / 2f, lineWidth / 2f, lineWidth / 2f, paint)
            if (width1 > lineWidth) {
                canvas.drawRect(lineWidth / 2f, 0f, width1 - lineWidth / 2f, height.toFloat(), paint)
                canvas.drawArc(width1 - lineWidth, 0f, width1, height.toFloat(), -90f, 180f, true, paint)
            }
        }

        paint.color = curProgressColor
        // Not clamped and not animated, so it jumps straight to curProgress. For example, width
        // 200, curProgress 20 and maxProgress 100 give 40px.
        val width2 = width * (curProgress / maxProgress)
        if (ScreenUtils.isRtl()) {
            canvas.drawCircle(width - lineWidth / 2f, lineWidth / 2f, lineWidth / 2f, paint)
            if (width2 > lineWidth) {
                canvas.drawRect(width - width2 + lineWidth / 2f, 0f, width - lineWidth / 2f, height.toFloat(), paint)
                canvas.drawArc(width - width2, 0f, width - width2 + lineWidth, height.toFloat(), -270f, 180f, true, paint)
            }
        } else {
            canvas.drawCircle(lineWidth / 2f, lineWidth / 2f, lineWidth / 2f, paint)
            if (width2 > lineWidth) {
                canvas.drawRect(lineWidth / 2f, 0f, width2 - lineWidth / 2f, height.toFloat(), paint)
                canvas.drawArc(width2 - lineWidth, 0f, width2, height.toFloat(), -90f, 180f, true, paint)
            }
        }

    }
}
