/*
 * A two-thumb range slider in which lowValue and highValue lie between min and max. onDraw maps
 * each value to an x position, mirrored in right-to-left layouts, then draws the full track, the
 * selected span and both thumbs. onTouchEvent repeats that mapping on ACTION_DOWN to pick the
 * grabbed thumb. On each ACTION_MOVE it turns the finger's x back into a value, clamps it,
 * notifies listener and redraws.
 */
package com.lorrebex.qb.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R

class DoubleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * Called on every ACTION_MOVE while a thumb is held, with both values after clamping.
     */
    interface RangeListener {
        fun onRangeChanged(low: Int, high: Int)
    }

    var listener: RangeListener? = null

    var min = 18
    var max = 100
    var minGap = 14 // 两值之间最小间距

    /**
     * Drags clamp lowValue to min and to highValue - minGap, and highValue to max and to lowValue
     * + minGap.
     */
    var lowValue = 40
    var highValue = 100

    /**
     * Sets the view's measured height, and half of it insets the thumb travel from each edge.
     */
    private val thumbSize = ViewUtils.dpToPx(context, 20f).toInt()
    private val trackHeight = ViewUtils.dpToPx(context, 4f)
    /**
     * ACTION_DOWN sets at most one of these, and the low thumb wins when both hit areas contain
     * the touch.
     */
    private var draggingMin = false
    private var draggingMax = false

    private val paint = Paint()

    /**
     * activeColor paints the whole track; inactiveColor paints the span between the thumbs.
     */
    private val activeColor = resources.getColor(R.color.seekBarTrack)
    private val inactiveColor = resources.getColor(R.color.seekBarRange)
    private var thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.seekBarThumb)
    private var thumbRect = Rect(0, 0, thumbBitmap.width, thumbBitmap.height)


    /**
     * Null values fall back to 40 and 100; no invalidate is called, so the change shows on the
     * next draw.
     */
    fun setRange(min: Int, max: Int, minGap: Int, lowValue: Int?, highValue: Int?) {
        this.min = min
        this.max = max
        this.minGap = minGap
        this.lowValue = lowValue ?: 40
        this.highValue = highValue ?: 100
    }

    private var enabled = false

    /**
     * While disabled, every touch event runs onDisabledClick and is left unconsumed.
     */
    fun setInteractive(enabled: Boolean, onDisabledClick: () -> Unit) {
        this.enabled = enabled
        disabledClickAction = onDisabledClick
    }

    private var disabledClickAction: (() -> Unit)? = null

    init {
        enabled = true
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = activeColor
        paint.isAntiAlias = true
        // The track is a left half-disc, a rectangle and a right half-disc, inset 10 px from each
        // side and centred on the thumbs vertically.
        canvas.drawArc(
            RectF(
                10f,
                thumbSize / 2f - trackHeight / 2f,
                10f + trackHeight,
                thumbSize / 2f + trackHeight / 2f
            ), 90f, 180f, true, paint
        )
        canvas.drawRect(
            10f + trackHeight / 2f,
            thumbSize / 2f - trackHeight / 2f,
            width.toFloat() - trackHeight / 2f - 10f,
            thumbSize / 2f + trackHeight / 2f,
            paint
        )
        canvas.drawArc(
            RectF(
                width.toFloat() - trackHeight - 10f,
                thumbSize / 2f - trackHeight / 2f,
                width.toFloat() - 10f,
                thumbSize / 2f + trackHeight / 2f
            ), 270f, 180f, true, paint
        )

        paint.color = inactiveColor
        // The integer part is truncated before the float offset is added. With width 500,
        // thumbSize 40, min 18 and max 100, lowValue 40 gives 420 * 22 / 82 = 112, so lowX = 132.
        // The low thumb travels from x 20 to 440 and the high thumb from 60 to 480, so equal
        // values sit one thumb apart.
        val lowX =
            if (ScreenUtils.isRtl()) width - (width - thumbSize * 2) * (lowValue - min) / (max - min) - thumbSize / 2f
            else
            (width - thumbSize * 2) * (lowValue - min) / (max - min) + thumbSize / 2f
        val highX =
            if (ScreenUtils.isRtl()) (width - thumbSize * 2) * (max - highValue) / (max - min) + thumbSize / 2f
            else
                width - (width - thumbSize * 2) * (max - highValue) / (max - min) - thumbSize / 2f
        // In right-to-left layouts lowX lies to the right of highX.
        canvas.drawRect(
            lowX,
            thumbSize / 2f - trackHeight / 2f,
            highX,
            thumbSize / 2f + trackHeight / 2f,
            paint
        )
        canvas.drawBitmap(
            thumbBitmap,
            thumbRect,
            RectF(
                lowX - thumbSize / 2f,
                0f,
                lowX + thumbSize / 2f,
                thumbSize.toFloat()
            ),
            paint
        )
        canvas.drawBitmap(
            thumbBitmap,
            thumbRect,
            RectF(
                highX - thumbSize / 2f,
                0f,
                highX + thumbSize / 2f,
                thumbSize.toFloat()
            ),
            paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = widthMeasureSpec
        val height = thumbSize
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enabled) {
            disabledClickAction?.invoke()
            return false
        }
        val action = event?.action
        when (action) {
            // A thumb is grabbed when the touch x lies within half a thumb plus 10 px of its
            // centre; y is not checked.
            MotionEvent.ACTION_DOWN -> {
                draggingMin = false
                draggingMax = false
                if (ScreenUtils.isRtl()) {
                    val lowX =
                        width - (width - thumbSize * 2) * (lowValue - min) / (max - min) - thumbSize / 2f
                    val highX =
                        (width - thumbSize * 2) * (max - highValue) / (max - min) + thumbSize / 2f
                    if (event.x > lowX - thumbSize / 2f - 10f && event.x < lowX + thumbSize / 2f + 10f) {
                        draggingMin = true
                    } else if (event.x > highX - thumbSize / 2f - 10f && event.x < highX + thumbSize / 2f + 10f) {
                        draggingMax = true

                    }
                } else {
                    val lowX =
                        (width - thumbSize * 2) * (lowValue - min) / (max - min) + thumbSize / 2f
                    val highX =
                        width - (width - thumbSize * 2) * (max - highValue) / (max - min) - thumbSize / 2f
                    if (event.x > lowX - thumbSize / 2f - 10f && event.x < lowX + thumbSize / 2f + 10f) {
                        draggingMin = true
                    } else if (event.x > highX - thumbSize / 2f - 10f && event.x < highX + thumbSize / 2f + 10f) {
                        draggingMax = true
                    }
                }
            }
            // Any end of the gesture drops the grab, so later moves change nothing until the next
            // ACTION_DOWN.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                draggingMax = false
                draggingMin = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (ScreenUtils.isRtl()) {
                    if (draggingMin) {
                        // The value is taken from the touch's place along the thumb travel used for
                        // drawing, so the thumb stays under the finger.
                        val percent = (width - thumbSize / 2f - event.x) / (width - thumbSize * 2)
                        // toInt() truncates the value. With width 500, thumbSize 40, min 18 and
                        // max 100, x = 300 gives percent 180 / 420 ≈ 0.43 and lowValue 53.
                        lowValue = (percent * (max - min) + min).toInt()
                        when {
                            lowValue < min -> lowValue = min
                            lowValue > highValue - minGap -> lowValue = highValue - minGap
                        }
                        listener?.onRangeChanged(lowValue, highValue)
                        invalidate()
                    } else if (draggingMax) {
                        // The high thumb's travel starts a whole thumb further in, hence 3/2 of
                        // thumbSize instead of half.
                        val percent = (width - thumbSize * 3 / 2f - event.x) / (width - thumbSize * 2)
                        highValue = (percent * (max - min) + min).toInt()
                        when {
                            highValue > max -> highValue = max
                            highValue < lowValue + minGap -> highValue = lowValue + minGap
                        }
                        listener?.onRangeChanged(lowValue, highValue)
                        invalidate()
                    }
                } else {
                    if (draggingMin) {
                        // This inverts the drawing formula, but truncation can lose one step. With
                        // width 500 and thumbSize 40, x = 132 gives 112 / 420 ≈ 0.267 and lowValue
                        // 39, not 40.
                        val percent = (event.x - thumbSize / 2f) / (width - thumbSize * 2)
                        lowValue = (percent * (max - min) + min).toInt()
                        when {
                            lowValue < min -> lowValue = min
                            lowValue > highValue - minGap -> lowValue = highValue - minGap
                        }
                        listener?.onRangeChanged(lowValue, highValue)
                        invalidate()
                    } else if (draggingMax) {
                        // At x = 480 with width 500 and thumbSize 40, percent is 420 / 420 = 1, so
                        // highValue equals max.
                        val percent = (event.x - thumbSize * 3 / 2f) / (width - thumbSize * 2)
                        highValue = (percent * (max - min) + min).toInt()
                        when {
                            highValue > max -> highValue = max
                            highValue < lowValue + minGap -> highValue = lowValue + minGap
                        }
                        listener?.onRangeChanged(lowValue, highValue)
                        invalidate()
                    }
                }
            }
        }
        // While enabled, every event is consumed, even with no thumb grabbed, so the view keeps
        // receiving the gesture.
        return true
    }
}
