/*
 * Draws and drives a horizontal slider whose integer progress runs from min to max, with a rounded
 * track, a filled progress part and a bitmap thumb, all mirrored when ScreenUtils reports RTL.
 * onDraw derives the thumb position from progress. onTouchEvent starts a drag only when the press
 * lands near that position, then maps each move back to a clamped progress, reports it to the
 * listener and redraws. updateRange is ignored while dragging, and setTouchEnabled can refuse
 * touches and run a callback instead.
 */
package com.lorrebex.qb.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.dip
import com.lorrebex.qb.R

class SingleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * thumbSize also fixes the view's height, and the track is centered vertically at thumbSize/2.
     */
    private val thumbSize: Int = context.dip(20f).toInt()
    private val trackHeight: Float = context.dip(4f)

    private val paint = Paint()
    private var dragging: Boolean = false
    private var thumbX: Int = 0
    private var enabled: Boolean


    var min: Int = 1
    var max: Int = 159
    var progress: Int = 159
    var listener: OnSeekListener? = null
        set(value) {
            field = value
        }

    private val trackColor: Int
    private val progressColor: Int

    var bitmap: Bitmap
        get() {
            return thumb
        }
        set(value) {
            thumb = value
        }
    private var thumb: Bitmap
    private val thumbRect: Rect

    fun updateRange(min: Int, max: Int, current: Int) {
        // 正在拖动时，不修改进度
        if (dragging) return
        // Equal bounds are rejected because both drawing and touch handling divide by max - min.
        if (min == max) return
        this.min = min
        this.max = max
        this.progress = current

        invalidate()
    }

    init {
        trackColor = resources.getColor(R.color.seekBarTrack)

        progressColor = resources.getColor(R.color.seekBarProgress)

        thumb = BitmapFactory.decodeResource(resources, R.drawable.seekBarThumb)
        thumbRect = Rect(0, 0, thumb.width, thumb.height)
        enabled = true
    }

    private var onDisabledTouch: (() -> Unit?)? = null

    fun setTouchEnabled(isEnabled: Boolean, onDisabledTouch: (() -> Unit)?) {
        this.enabled = isEnabled
        this.onDisabledTouch = onDisabledTouch
    }

    /**
     * 绘制属性：
     *
     *      - 开启抗锯齿以让直线和边角缩小后的边缘平滑
     *      - 为了显示出更好的效果，使用圆头填充滑动条
     *
     * 我们只需要绘制：
     *
     *      1. 圆头滑动条的不可选部分
     *      2. 可选部分（在圆头上作绘制）
     *      3. 圆形滑块
     *
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw track
        paint.color = trackColor
        paint.isAntiAlias = true
        val pl = 10f
        canvas.run {
            // The track is a half circle at each end joined by a rectangle, all trackHeight tall
            // and inset pl (10px) from both sides.
            drawArc(
                RectF(pl, thumbSize / 2f - trackHeight / 2, pl + trackHeight, thumbSize / 2f + trackHeight / 2),
                90f,
                180f,
                true,
                paint
            )
            drawRect(
                pl + trackHeight / 2f, thumbSize / 2f - trackHeight / 2,
                width.toFloat() - trackHeight / 2 - pl, thumbSize / 2f + trackHeight / 2,
                paint
            )
            drawArc(
                RectF(width.toFloat() - trackHeight - pl, thumbSize / 2f - trackHeight / 2, width.toFloat() - pl, thumbSize / 2f + trackHeight / 2),
                270f,
                180f,
                true,
                paint
            )
        }

        paint.color = progressColor
        canvas.run {
            // Only the start cap is filled: the right end in RTL, the left end otherwise.
            if (ScreenUtils.isRtl()) {
                drawArc(
                    RectF(width.toFloat() - trackHeight - pl, thumbSize / 2f - trackHeight / 2, width.toFloat() - pl, thumbSize / 2f + trackHeight / 2),
                    270f,
                    180f,
                    true,
                    paint
                )
            } else {
                // draw circular bar left
                drawArc(
                    RectF(pl, thumbSize / 2f - trackHeight / 2, pl + trackHeight, thumbSize / 2f + trackHeight / 2),
                    90f,
                    180f,
                    true,
                    paint
                )
            }
        }
        // draw finger thumb bar
        thumbX = (width * (progress - min).toFloat() / (max - min)).toInt()

        // start小头 - end大头
        val end = if (thumbX > width - 15) {
            width - 15
        } else if (thumbX >= 15) {
            thumbX
        } else {
            15
        }
        // thumbX scales progress across the width, and end clamps it to [15, width - 15]. For
        // example, width 300, min 1, max 159 and progress 80 give thumbX = 300*79/158 = 150, so
        // the fill runs from the start cap to x 150, or from 300 - 150 in RTL.
        if (ScreenUtils.isRtl()) {
            canvas.drawRect(
                width.toFloat() - end, thumbSize / 2f - trackHeight / 2,
                width.toFloat() - trackHeight / 2 - pl, thumbSize / 2f + trackHeight / 2, paint
            )
        } else {
            canvas.drawRect(
                pl + trackHeight / 2f, thumbSize / 2f - trackHeight / 2,
                end.toFloat(), thumbSize / 2f + trackHeight / 2, paint
            )
        }
        // draw thumb bar
        //避免第一次和最后恰巧滑动到最左端和最右端，会导致会显示不完全的thumb bar
        val thumbBarX = if (thumbX.toFloat() < thumbSize / 2f) thumbSize / 2f
        else if (thumbX.toFloat() > width - thumbSize / 2f + pl) width - thumbSize / 2f
        else thumbX.toFloat()
        // thumbBarX pulls the thumb centre in to thumbSize/2 from an edge near the ends, and RTL
        // mirrors it as width - thumbBarX. The bitmap is scaled from its full size into a
        // thumbSize square.
        if (ScreenUtils.isRtl()) {
            canvas.drawBitmap(
                thumb, thumbRect,
                RectF(
                    width.toFloat() - thumbBarX - thumbSize / 2f, 0f,
                    width.toFloat() - thumbBarX + thumbSize / 2f, thumbSize.toFloat()
                ),
                paint
            )
        } else {
            canvas.drawBitmap(
                thumb, thumbRect,
                RectF(thumbBarX - thumbSize / 2f, 0f, thumbBarX + thumbSize / 2f, thumbSize.toFloat()),
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Height is always thumbSize, whatever the parent's height spec says.
        setMeasuredDimension(widthMeasureSpec, thumbSize)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false on the down event means the rest of that gesture is not delivered here,
        // so the callback runs on the down event of each refused gesture.
        if (!enabled) {
            onDisabledTouch?.invoke()
            return false
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press grabs the thumb only within thumbSize/2 + 10px of its unclamped
                // position; any other press is consumed but moves nothing.
                if (ScreenUtils.isRtl()) {
                    val thumbX =
                        width - (width * (progress - min).toFloat() / (max - min))
                    if (event.x > thumbX - thumbSize / 2f - 10
                        && event.x < thumbX + thumbSize / 2f + 10
                    ) {
                        dragging = true
                    }
                } else {
                    val thumbX = (width * (progress - min).toFloat() / (max - min))
                    if (event.x > thumbX - thumbSize / 2f - 10
                        && event.x < thumbX + thumbSize / 2f + 10
                    ) {
                        dragging = true
                    }
                }

            }
            MotionEvent.ACTION_MOVE -> run {
                if (!dragging) return@run
                if (ScreenUtils.isRtl()) {
                    // The distance from the right edge is mapped. For example, width 300, min 1,
                    // max 159 and x 75 give 1 + 158*225/300 = 119.5, which truncates to 119.
                    progress = (min + (max - min) * ((width - event.x) / width)).toInt()
                    // Clamping covers a finger dragged past either end of the view.
                    if (progress < min) {
                        progress = min
                    } else if (progress > max) {
                        progress = max
                    }
                    listener?.onProgressChanged(progress)
                    invalidate()
                } else {
                    progress = (min + (max - min) * (event.x / width)).toInt()
                    if (progress < min) {
                        progress = min
                    } else if (progress > max) {
                        progress = max
                    }
                    listener?.onProgressChanged(progress)
                    invalidate()
                }

            }
            // onTrackingStopped fires on every up, cancel or outside event, even when no drag was
            // in progress.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                listener?.onTrackingStopped(progress)
                dragging = false
            }
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true
    }

    /**
     * onProgressChanged receives each clamped value during a drag, and onTrackingStopped receives
     * the progress when the gesture ends.
     */
    interface OnSeekListener {
        fun onProgressChanged(progress: Int)
        fun onTrackingStopped(progress: Int)
    }
}
