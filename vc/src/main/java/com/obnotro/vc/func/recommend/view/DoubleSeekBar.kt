/*
 * A two-thumb range slider that draws a rounded track with a coloured segment between two bitmap
 * thumbs. It turns horizontal drags back into whole values between minLimit and maxLimit.
 * ACTION_DOWN picks the thumb to hold, and each ACTION_MOVE converts the finger x into a value.
 * That value is clamped by a setter and reported to the listener. While disabled, a drag is
 * dropped on its first move and the listener is told instead.
 */
package com.obnotro.vc.func.recommend.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.video.andr.R

class DoubleSeekBar(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {
    /**
     * onRangeChanged gets every clamped pair, even an unchanged one; onTouchBlocked fires at most
     * once per gesture.
     */
    interface SeekBarListener {
        fun onRangeChanged(min: Int, max: Int)
        fun onTouchBlocked()
    }
    private var listener: SeekBarListener? = null
    fun getListen(): SeekBarListener? = listener
    /**
     * Reports the current pair at once, so a caller that sets minSelected and maxSelected first
     * gets its state filled in without a drag.
     */
    fun setListen(listen: SeekBarListener?) {
        listener = listen
        listen?.onRangeChanged(minSelected, maxSelected)
    }

    /**
     * Only gates dragging in ACTION_MOVE; drawing and the grab on ACTION_DOWN are unaffected.
     */
    private var enabled = true
    private val thumbSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, context.resources.displayMetrics).toInt()
    private val sidePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
    private val trackThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
    private val paint = Paint()


    private var minThumbDragging = false
    private var maxThumbDragging = false
    private val inactiveTrackColor = Color.parseColor("#FFF5F6FA")
    private val activeTrackColor = Color.parseColor("#43D7A0")
    private var thumbBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.a04)
    private var thumbBounds = Rect(0, 0, thumbBitmap.width, thumbBitmap.height)
    /**
     * Assigning these four directly neither clamps, notifies nor redraws; callers invalidate()
     * themselves.
     */
    var minLimit = 18         // Giới hạn dưới
    var maxLimit = 100        // Giới hạn trên
    var minSelected = 40      // Giá trị bắt đầu mặc định
    var maxSelected = 100     // Giá trị kết thúc mặc định

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val xMin = sidePadding
        val xMax = width - sidePadding
        val yCenter = thumbSize / 2f
        val cornerRadius = trackThickness / 2f
        val activeEnd = width - sidePadding
        // Vẽ nền chưa kéo
        paint.color = inactiveTrackColor
        paint.isAntiAlias = true
        // Two filled half-discs, the left from 90 degrees and the right from 270, cap the
        // rectangle into a rounded bar.
        canvas?.drawArc(RectF(xMin.toFloat(), yCenter - trackThickness / 2f, xMin + trackThickness.toFloat(), yCenter + trackThickness / 2f), 90f, 180f, true, paint)
        canvas?.drawRect((xMin+cornerRadius), yCenter - trackThickness / 2f,activeEnd-cornerRadius,yCenter + trackThickness / 2f,paint)
        canvas?.drawArc(RectF((width-trackThickness-sidePadding).toFloat(), yCenter - trackThickness / 2f, xMax.toFloat(), yCenter + trackThickness / 2f), 270f, 180f, true, paint)
        // Vẽ đoạn đang kéo (xanh)
        paint.color = activeTrackColor
        // Both thumbs travel width - 2 * thumbSize, but at equal values the upper one sits one
        // thumbSize further right, so they never overlap. The product is integer-divided: with
        // width 720, thumbSize 108 and minSelected 40 on 18..100, 22 * 504 / 82 = 135, so minX =
        // 189.
        val minX = thumbSize / 2f + (minSelected - minLimit) * (width - thumbSize * 2) / (maxLimit - minLimit)
        val maxX = width - (maxLimit - maxSelected) * (width - thumbSize * 2) / (maxLimit - minLimit) - thumbSize / 2f
        canvas?.drawRect((minX), yCenter - trackThickness / 2f,(maxX),yCenter + trackThickness / 2f,paint)
        // The whole bitmap is scaled into a thumbSize square centred on each x, drawn over the
        // segment's ends.
        canvas?.drawBitmap(thumbBitmap, thumbBounds, RectF(minX - thumbSize / 2f, 0f, minX + thumbSize / 2f, thumbSize.toFloat()), paint)
        canvas?.drawBitmap(thumbBitmap, thumbBounds, RectF(maxX - thumbSize / 2f, 0f, maxX + thumbSize / 2f, thumbSize.toFloat()), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredHeight = thumbSize
        // Height is always thumbSize, matching the track centre at thumbSize / 2 in onDraw.
        setMeasuredDimension(widthMeasureSpec, desiredHeight)
    }
    // Keeps the lower thumb at least 4 units below the upper one.
    private fun setMinSelectedValue(value: Int) {
        // Below minLimit snaps to minLimit without the gap check; otherwise, with maxSelected 60,
        // a request for 70 becomes 56.
        minSelected = if (value < minLimit) minLimit else value.coerceAtMost(maxSelected - 4)
        listener?.onRangeChanged(minSelected,maxSelected)
        invalidate()
    }

    // Keeps the upper thumb at least 4 units above the lower one.
    private fun setMaxSelectedValue(value: Int) {
        // Above maxLimit snaps to maxLimit; otherwise, with minSelected 40, a request for 30
        // becomes 44.
        maxSelected = if (value > maxLimit) maxLimit else value.coerceAtLeast(minSelected + 4)
        listener?.onRangeChanged(minSelected,maxSelected)
        invalidate()
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                if (minThumbDragging) {
                    // Clearing the flag makes later moves in this gesture do nothing, so
                    // onTouchBlocked is not repeated.
                    if (!enabled) {
                        minThumbDragging = false
                        listener?.onTouchBlocked()
                        return false
                    }
                    // Maps the finger along the thumb travel used for drawing.
                    val relativeX = (event.x - thumbSize / 2f) / (width - thumbSize * 2)
                    // toInt() truncates: x = 189 with the sizes above gives 135 / 504 * 82 + 18 ≈
                    // 39.96, stored as 39.
                    setMinSelectedValue((relativeX * (maxLimit - minLimit) + minLimit).toInt())
                } else if (maxThumbDragging) {
                    if (!enabled) {
                        maxThumbDragging = false
                        listener?.onTouchBlocked()
                        return false
                    }
                    // Subtracting 1.5 thumbSize undoes the upper thumb's one-thumb offset from
                    // onDraw.
                    val relativeX = (event.x - thumbSize * 3 / 2f) / (width - thumbSize * 2)
                    setMaxSelectedValue((relativeX * (maxLimit - minLimit) + minLimit).toInt())
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                // Gives interception back to the parent, blocked while a thumb was held so a
                // scrolling container could not take the drag.
                parent?.requestDisallowInterceptTouchEvent(false)
                minThumbDragging = false
                maxThumbDragging = false
            }

            MotionEvent.ACTION_DOWN -> {
                val minX = thumbSize / 2f + (minSelected - minLimit) * (width - thumbSize * 2) / (maxLimit - minLimit)
                val maxX = width - (maxLimit - maxSelected) * (width - thumbSize * 2) / (maxLimit - minLimit) - thumbSize / 2f

                minThumbDragging = false
                maxThumbDragging = false

                // The hit zone is the thumb plus sidePadding each side; the lower thumb is tested
                // first, so it wins overlaps.
                if (event.x > minX - thumbSize / 2f - sidePadding && event.x < minX + thumbSize / 2f + sidePadding) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    minThumbDragging = true
                } else if (event.x > maxX - thumbSize / 2f - sidePadding && event.x < maxX + thumbSize / 2f + sidePadding) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    maxThumbDragging = true
                }
            }
        }
        return true
    }

    fun setEnable(value: Boolean) {
        enabled = value
    }
}
