/*
 * Draws a video trim bar and turns drags into selection and playhead changes. leftSeekX and
 * rightSeekX are the centres of two filled handles, and midSeekX is the centre of a playhead
 * bitmap. updateLayout turns these into the rects that onDraw reads, so it must run after any
 * change to them and before invalidate. A touch down picks a handle, and each move clamps the new
 * x, fires onSectionChange or onChangeProgress, relays out, refreshes durationText and redraws. Up
 * or cancel clears the drag flags. While any drag flag is set, a duration bubble with a tick is
 * drawn above the bar.
 */
package app.story.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.chat.room.controller.DeviceInfo
import com.video.andr.R
import com.obnotro.common.base.BaseApplication

class VideoRangeSeekBar(context: Context) : View(context) {
    /**
     * Length of the white tick drawn under the duration bubble.
     */
    private val tickLength = DeviceInfo.dpToPx(context, 12f).toFloat()
    private val thinStrokeW = DeviceInfo.dpToPx(context, 1f).toFloat()
    /**
     * Width of the duration bubble; its centre, where the tick falls, is half this from its left
     * edge.
     */
    private val handleGap = DeviceInfo.dpToPx(context, 40f).toFloat()
    /**
     * Height of the duration bubble at the top of the view.
     */
    private val durationAreaHeight = DeviceInfo.dpToPx(context, 19f).toFloat()
    private val cornerRadius = DeviceInfo.dpToPx(context, 4f).toFloat()
    /**
     * Fills the handles and strokes the bar's top and bottom lines.
     */
    private val accentColor = Color.parseColor("#43D7A0")

    /** 左边滑块X坐标 */
    var leftSeekX = 0f
    /** 右边滑块X坐标 */
    var rightSeekX = 0f
    /** 中间滑块 X 坐标 */
    var midSeekX = 0f
    /** 时长文字 Y 坐标 */
    var durationTextY = 0f
    /** 当前触摸的滑块：1 左，2 右，3 中间 */
    var touchMode = 0
    /** 记录左边滑块是否触摸 */
    var leftDragging = false
    /** 记录右边滑块是否触摸 */
    var rightDragging = false
    /** 记录中间部分是否触摸 */
    var midDragging = false
    /** 剪辑区间的最大时长 */
    var maxInterval: Long = 60000
    /** 剪辑区间的最小时长 */
    var minInterval: Long = 10000
    /** 背景横条的粗度 */
    var strokeW = DeviceInfo.dpToPx(context, 2f).toFloat()
    /** 背景横条距离顶部的距离 */
    var seekBarTop = DeviceInfo.dpToPx(context, 33f).toFloat()
    /** 背景横条的高度 */
    var seekBarHeight = DeviceInfo.dpToPx(context, 36f).toFloat()
    /** 背景横条拖动的宽度 */
    var slideW = DeviceInfo.dpToPx(context, 12f).toFloat()
    /** 画笔 */
    private val tickPaint = Paint()
    private val fillPaint = Paint()
    private val handlePaint = Paint()
    private val bitmapPaint = Paint()
    private val maskPaint = Paint()
    private val durationBgPaint = Paint()
    private val tickLinePaint = Paint()
    private val durationTextPaint = Paint()
    /**
     * Reused for both handle shapes on every draw, so it is reset before each one.
     */
    private val seekPath = Path()
    /** Bitmap */
    private val leftHandleBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.wq)
    private val rightHandleBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.wr)
    private val midHandleBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.zc)
    
    /** 左边滑块RectF */
    private val leftRect = RectF()
    /** 右边滑块RectF */
    private val rightRect = RectF()
    /** 左边灰色 */
    private val leftMaskRect = RectF()
    /** 右边灰色 */
    private val rightMaskRect = RectF()
    /** 时长 RectF */
    private val durationRect = RectF()
    /** 中间移动的矩形 */
    private val midHandleRect = RectF()
    /** 左滑块图标区域 */
    private val leftHandleRect = RectF()
    /** 右侧滑块图标区域 */
    private val rightHandleRect = RectF()
    /** 视频总时长 */
    var videoDuration: Long = 0
    /** 拖动时上边时长文案 */
    var durationText: String = "00:00"
    /** 中间滑块拖动监听 */
    var onChangeProgress : ((progress : Float) -> Unit)? = null
    /** 剪辑区域发生改变 */
    var onSectionChange : ((fromPercent : Float, toPercent : Float) -> Unit) ?= null

    init {
        // Ensures onDraw is called for this view.
        setWillNotDraw(false)
        tickPaint.isAntiAlias = true
        // Copies strokeW's current value; assigning strokeW later shifts where the lines and masks
        // sit but not how thick the lines are.
        tickPaint.strokeWidth = strokeW
        tickPaint.color = accentColor

        fillPaint.isAntiAlias = true
        fillPaint.color = accentColor
        fillPaint.style = Paint.Style.FILL

        maskPaint.isAntiAlias = true
        maskPaint.color = Color.parseColor("#80000000")

        durationBgPaint.isAntiAlias = true
        durationBgPaint.color = Color.parseColor("#80000000")

        durationTextPaint.isAntiAlias = true
        durationTextPaint.typeface = ResourcesCompat.getFont(BaseApplication.getApplication(), R.font.mulish_regular)
        durationTextPaint.color = 0xFFFFFFFF.toInt()
        durationTextPaint.textAlign = Paint.Align.CENTER
        // 12dp converted to pixels and truncated to a whole pixel.
        durationTextPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            context.resources.displayMetrics
        ).toInt().toFloat()

        tickLinePaint.isAntiAlias = true
        tickLinePaint.strokeWidth = thinStrokeW
        tickLinePaint.color = 0xFFFFFFFF.toInt()
    }


    /**
     * Every layout pass puts the left handle at the far left, the right handle at the far right
     * and the playhead just inside the left strip, dropping any earlier selection. Example: width
     * 1080, slideW 36 and a 30px playhead bitmap give 18, 1062 and 51.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        leftSeekX = slideW / 2
        rightSeekX = width.toFloat() - slideW / 2
        midSeekX = slideW + midHandleBitmap.width / 2
        updateLayout()
        super.onLayout(changed, left, top, right, bottom)
    }


    /**
     * Drawn back to front: masks, bar lines, handles, handle icons, then the playhead or duration
     * bubble on top.
     */
    override fun onDraw(canvas: Canvas) {
        /** 绘制左边未选择区域 */
        canvas.drawRect(leftMaskRect, maskPaint)
        /** 绘制右边未选择区域 */
        canvas.drawRect(rightMaskRect, maskPaint)
        /** 绘制进度条 */
        canvas.drawLine(leftRect.right, seekBarTop + strokeW / 2, rightRect.left, seekBarTop + strokeW / 2, tickPaint)
        canvas.drawLine(leftRect.right, seekBarTop + seekBarHeight - strokeW / 2,
            rightRect.left, seekBarTop + seekBarHeight - strokeW / 2, tickPaint)

        /** 绘制左侧滑块 */
        seekPath.reset()
        seekPath.moveTo(leftRect.left, leftRect.top)
        seekPath.lineTo(leftRect.right, leftRect.top)
        seekPath.lineTo(leftRect.right, leftRect.bottom)
        seekPath.lineTo(leftRect.left, leftRect.bottom)
        seekPath.lineTo(leftRect.left, leftRect.top)
        canvas.drawPath(seekPath, fillPaint)

        /** 绘制右侧滑块 */
        seekPath.reset()
        seekPath.moveTo(rightRect.left, rightRect.top)
        seekPath.lineTo(rightRect.right, rightRect.top)
        seekPath.lineTo(rightRect.right, rightRect.bottom)
        seekPath.lineTo(rightRect.left, rightRect.bottom)
        seekPath.lineTo(rightRect.left, rightRect.top)
        canvas.drawPath(seekPath, fillPaint)

        /** 绘制左侧滑块图标 */
        canvas.drawBitmap(leftHandleBitmap, null, leftHandleRect, bitmapPaint)
        /** 绘制右侧滑块图标 */
        canvas.drawBitmap(rightHandleBitmap, null, rightHandleRect, bitmapPaint)

        /** 绘制中间滑块 */
        if (leftDragging || rightDragging || midDragging) {
            canvas.drawRoundRect(durationRect, cornerRadius, cornerRadius, durationBgPaint)
            canvas.drawText(durationText, durationRect.centerX(), durationTextY, durationTextPaint)
            canvas.drawLine(durationRect.left + (handleGap / 2),
                durationRect.bottom,
                durationRect.left + (handleGap / 2),
                durationRect.bottom + tickLength,
                tickLinePaint)
            if (midDragging) {
                canvas.drawBitmap(midHandleBitmap, null, midHandleRect, handlePaint)
            }
        } else {
            canvas.drawBitmap(midHandleBitmap, null, midHandleRect, handlePaint)
        }

        super.onDraw(canvas)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Hit tests in order: left handle, right handle, then the playhead within 10px either
            // side horizontally at any height. Returning true claims the gesture so later move
            // events reach this view; a miss falls through to super.
            MotionEvent.ACTION_DOWN -> {
                if (leftRect.contains(event.x, event.y)) {
                    touchMode = 1
                    return true
                } else if (rightRect.contains(event.x, event.y)) {
                    touchMode = 2
                    return true
                } else if (midHandleRect.left - 10 <= event.x && event.x <= midHandleRect.right + 10) {
                    touchMode = 3
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Pixel width of minInterval when the track between the strips stands for
                // maxInterval. Example: width 1080 and slideW 36 give 10000 / 60000 * 1008 =
                // 168px.
                val minIntervalWidth = minInterval.toFloat() / maxInterval.toFloat() * (width.toFloat() - slideW * 2)
                /** 拖动左边滑块 */
                if (touchMode == 1) {
                    // Below slideW / 2 the handle pins to the far left. Otherwise it follows the
                    // finger, unless the gap between the handles' inner edges would be
                    // minIntervalWidth or less; then it stops at exactly that gap. Example:
                    // rightSeekX 1062 with the finger at 950 gives 1062 - 950 - 36 = 76, which is
                    // under 168, so x becomes 1062 - 168 - 36 = 858.
                    val leftSeekTargetX = if (event.x > (slideW / 2)) {
                        if (rightSeekX - event.x - slideW > minIntervalWidth) {
                            event.x
                        } else {
                            rightSeekX - minIntervalWidth - slideW
                        }
                    } else {
                        slideW / 2
                    }

                    // Only a real change fires the callback and relayout, so holding still sends
                    // nothing. The progress getters read the seek x fields, not the rects, so
                    // calling back before updateLayout already reports the new values.
                    if (this.leftSeekX != leftSeekTargetX) {
                        this.leftSeekX = leftSeekTargetX
                        leftDragging = true
                        onSectionChange?.invoke(leftProgress, rightProgress)
                        // Passing the flag parks the playhead and bubble against the left handle's
                        // inner edge.
                        updateLayout(leftDragging = leftDragging)
                        // The bubble shows the time under the handle's inner edge, which is also
                        // where it is drawn.
                        updateDurationText(leftSeekEndX)
                        invalidate()
                    }

                    return true
                }

                /** 拖动右边滑块 */
                if (touchMode == 2) {
                    // Mirror of the left case. Example: leftSeekX 18 with the finger at 100 gives
                    // 100 - 18 - 36 = 46, which is under 168, so x becomes 18 + 168 + 36 = 222.
                    val rightSeekTargetX = if (event.x < (width.toFloat() - slideW / 2)) {
                        if (event.x - leftSeekX - slideW > minIntervalWidth) {
                            event.x
                        } else {
                            leftSeekX + minIntervalWidth +slideW
                        }
                    } else {
                        width.toFloat() - slideW / 2
                    }

                    if (this.rightSeekX != rightSeekTargetX) {
                        this.rightSeekX = rightSeekTargetX
                        rightDragging = true
                        onSectionChange?.invoke(leftProgress, rightProgress)
                        updateLayout(rightDragging = rightDragging)
                        updateDurationText(rightSeekStartX)
                        invalidate()
                    }

                    return true
                }

                if (touchMode == 3) {
                    // Keeps the whole playhead bitmap between the handles' inner edges.
                    val midSeekTargetX = when {
                        event.x < leftSeekEndX + midHandleBitmap.width / 2 -> {
                            leftSeekEndX + midHandleBitmap.width / 2
                        }
                        event.x > rightSeekStartX - midHandleBitmap.width / 2 -> {
                            rightSeekStartX - midHandleBitmap.width / 2
                        }
                        else -> {
                            event.x
                        }
                    }
                    if (this.midSeekX != midSeekTargetX) {
                        this.midSeekX = midSeekTargetX
                        midDragging = true
                        onChangeProgress?.invoke(midProgress)
                        updateLayout(midDragging = midDragging)
                        updateDurationText(midSeekX)
                        invalidate()
                    }

                    return true
                }

            }

            // updateLayout runs with the flags still set, so the rects keep the drag's placement,
            // for example the playhead beside a moved edge handle. The flags are cleared only
            // afterwards, and the redraw then shows the playhead bitmap in that spot.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touchMode = 0
                updateLayout(leftDragging, rightDragging, midDragging)
                leftDragging = false
                rightDragging = false
                midDragging = false
                invalidate()
            }
        }

        // Reached for up, cancel and any event not claimed above.
        return super.onTouchEvent(event)
    }


    /** 已经选择的左侧进度 */
    private val leftProgress : Float
        get() {
            // Selection start as a fraction of contentWidth, measured from the left handle's inner
            // edge minus the left strip.
            val leftWidth = leftSeekEndX - slideW
            // contentWidth is width minus both strips minus the playhead width, for example 1080 -
            // 72 - 30 = 978. leftSeekX 18 gives leftSeekEndX 36, so the result is 0 / 978 = 0.
            return leftWidth / contentWidth
        }

    /** 左侧区域结束的X坐标 */
    private val leftSeekEndX : Float
        get() = leftSeekX + slideW / 2

    /** 中间滑块进度 */
    private val midProgress : Float
        get() {
            // Exact matches of the two end positions return 0 and 1; any other value is the offset
            // from the leftmost playhead centre over contentWidth. Example: with slideW 36 and a
            // 30px bitmap, midSeekX 51 gives 0, and 540 gives 489 / 978 = 0.5.
            val progress = when(midSeekX) {
                (slideW + midHandleBitmap.width / 2) -> 0f
                (width - slideW - midHandleBitmap.width / 2) -> 1f
                else -> (midSeekX - slideW - midHandleBitmap.width / 2) / contentWidth
            }
            return progress
        }

    /** 已经选择的右侧进度 */
    private val rightProgress : Float
        get() {
            // Example: rightSeekX 1062 gives rightSeekStartX 1044, and 1044 - 30 - 36 = 978, so
            // the result is 978 / 978 = 1.
            val rightWidth = rightSeekStartX - midHandleBitmap.width - slideW
            return rightWidth / contentWidth
        }

    /**
     * Inner (left) edge of the right handle, mirroring leftSeekEndX.
     */
    private val rightSeekStartX : Float
        get() = rightSeekX - slideW / 2

    /** 内容宽度 */
    private val contentWidth : Float
        get() = width - slideW * 2 - midHandleBitmap.width


    /** 更新时长文案 */
    fun updateDurationText(x: Float) {
        // Seconds under x, measured from the left strip, as a share of the track width times
        // videoDuration; a point 306px into a 612px track of a 60000 ms video gives 30.
        val durationSeconds =
            ((x - slideW) / (width.toFloat() - slideW * 2) * videoDuration.toFloat() / 1000).toInt()
        durationText = VideoClipHelper.getInstance().getDurationText(durationSeconds)
    }

    /**
     * Moves the playhead without firing onChangeProgress. 0 and 1 snap to the selection's inner
     * edges; other values add the full bitmap width to slideW. Example: 0.5 with contentWidth 978,
     * slideW 36 and a 30px bitmap gives 489 + 36 + 30 = 555.
     */
    fun setMidProgress(progress : Float) {
        val targetMidX = when (progress) {
            0f -> leftSeekEndX + midHandleBitmap.width / 2
            1f -> rightSeekStartX - midHandleBitmap.width / 2
            else -> contentWidth * progress + slideW + midHandleBitmap.width
        }
        this.midSeekX = targetMidX
        // Called with no flags, so the playhead rect is centred on midSeekX.
        updateLayout()
        invalidate()
    }

    /** 更新布局 */
    fun updateLayout(
        leftDragging: Boolean = false,
        rightDragging: Boolean = false,
        midDragging: Boolean = false) {
        // Each handle rect is slideW wide, centred on its seek x and spanning the bar's height.
        leftRect.left = leftSeekX - slideW / 2
        leftRect.top = seekBarTop
        leftRect.right = leftSeekX + slideW / 2
        leftRect.bottom = seekBarTop + seekBarHeight

        rightRect.left = rightSeekX - slideW / 2
        rightRect.top = seekBarTop
        rightRect.right = rightSeekX + slideW / 2
        rightRect.bottom = seekBarTop + seekBarHeight

        // Icons keep their native pixel size and are centred inside their handle rects.
        val leftHandleX = (leftRect.left + leftRect.right - leftHandleBitmap.width) / 2
        val leftHandleY = (leftRect.top + leftRect.bottom - leftHandleBitmap.height) / 2
        leftHandleRect.left = leftHandleX
        leftHandleRect.top = leftHandleY
        leftHandleRect.right = leftHandleX + leftHandleBitmap.width
        leftHandleRect.bottom = leftHandleY + leftHandleBitmap.height

        val rightHandleX = (rightRect.left + rightRect.right - leftHandleBitmap.width) / 2
        val rightHandleY = (rightRect.top + rightRect.bottom - leftHandleBitmap.height) / 2
        rightHandleRect.left = rightHandleX
        rightHandleRect.top = rightHandleY
        rightHandleRect.right = rightHandleX + rightHandleBitmap.width
        rightHandleRect.bottom = rightHandleY + rightHandleBitmap.height

        // Each mask runs from a strip edge at slideW to the outer edge of the nearer handle. It is
        // inset by strokeW top and bottom so the bar lines stay visible.
        leftMaskRect.left = slideW
        leftMaskRect.top = leftRect.top + strokeW
        leftMaskRect.right = leftRect.left
        leftMaskRect.bottom = leftRect.bottom - strokeW

        rightMaskRect.left = rightRect.right
        rightMaskRect.top = rightRect.top + strokeW
        rightMaskRect.right = width - slideW
        rightMaskRect.bottom = rightRect.bottom - strokeW

        // The playhead and bubble follow whichever part is dragged: the left handle's inner edge,
        // the right handle's inner edge, or midSeekX. With no flag only the playhead moves, and
        // durationRect keeps its last horizontal position, which onDraw shows only during drags.
        if (leftDragging) {
            midHandleRect.left = leftRect.right
            midHandleRect.right = midHandleRect.left + midHandleBitmap.width
            durationRect.left = leftRect.right - handleGap / 2
            durationRect.right = durationRect.left + handleGap
        } else if (rightDragging) {
            midHandleRect.left = rightRect.left - midHandleBitmap.width
            midHandleRect.right = rightRect.left
            durationRect.left = midHandleRect.right - handleGap / 2
            durationRect.right = durationRect.left + handleGap
        } else if (midDragging) {
            midHandleRect.left = midSeekX - midHandleBitmap.width / 2
            midHandleRect.right = midSeekX + midHandleBitmap.width / 2
            // Centres the handleGap-wide bubble on the playhead.
            durationRect.left = midHandleRect.left + (midHandleRect.right - midHandleRect.left - handleGap) / 2
            durationRect.right = durationRect.left + handleGap
        } else {
            midHandleRect.left = midSeekX - midHandleBitmap.width / 2
            midHandleRect.right = midSeekX + midHandleBitmap.width / 2
        }

        // The playhead is inset 1dp, truncated to whole pixels, from the bar's top and bottom.
        midHandleRect.top = seekBarTop + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics).toInt()
        midHandleRect.bottom = seekBarTop + seekBarHeight - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics).toInt()

        // With default sizes, the 19dp bubble and 12dp tick end at 31dp, just above the bar's 33dp
        // top.
        durationRect.top = 0f
        durationRect.bottom = durationRect.top + durationAreaHeight

        val fontMetrics = durationTextPaint.fontMetrics
        // Centres the text vertically: fontMetrics.top is negative, so this is the box centre
        // minus the midpoint of top and bottom. Example: top -12, bottom 3 and centreY 9.5 give
        // 9.5 + 6 - 1.5 = 14.
        durationTextY = durationRect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2
    }
}
