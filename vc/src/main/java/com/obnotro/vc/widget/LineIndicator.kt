/*
 * Draws a row of rounded lines as an indicator, with the line at currentIndex in activeColor and
 * the others in inactiveColor. onMeasure sizes each line from the width, the height and the count,
 * and makes the stroke as thick as the view. onDraw then places the lines left to right from
 * padding. In segmented mode every line up to currentIndex is active; otherwise only the current
 * line is, filled to the fraction held in progress.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.video.andr.R

class LineIndicator : View {
    private var currentIndex = 0
    private var count = 0
    private var lineWidth = 0f               //每一根线的宽度
    private var gap = 0f    //线之间的空隙
    private var padding = 0f              //头尾的空隙
    private var segmented = false
    private var inactiveColor = 0
    private var activeColor = 0
    private val paint = Paint()
    private var progress = 0f               //当前线前景色绘制的长度比例，0f 不绘制，1f 绘制整条线
    private var mode = 0
    private var centerY = 0f
    /**
     * Mode 1 shows the current line fully filled after each index change; any other mode starts it
     * empty so setupProgress can fill it.
     */
    fun setProgressMode(mode: Int) {
        this.mode = mode
        progress = if (this.mode == 1) 1f else 0f
    }

    fun setCurrentIndex(index: Int) {
        // An index at or past count is ignored, leaving both index and progress unchanged.
        if (index >= count) return
        progress = if (mode == 1) 1f else 0f
        currentIndex = index
        invalidate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Defaults are truncated to whole pixels; the attributes below may replace gap, but
        // padding always stays 20dp.
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt().toFloat()
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt().toFloat()
        mode = 1
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineIndicator, 0, 0)
        count = typedArray.getInt(1, 0)
        activeColor = typedArray.getColor(4, Color.WHITE)
        inactiveColor = typedArray.getColor(2, Color.WHITE)
        gap = typedArray.getDimension(3, gap)
        segmented = typedArray.getBoolean(0, false)
        typedArray.recycle()
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        for (i in 0 until count) {
            val start = lineWidth + gap + height.toFloat()
            val startX = start * i + padding
            // Segmented mode fills every line up to and including currentIndex, drawn at
            // centerY.
            if (segmented) {
                if (currentIndex >= i) {
                    paint.color = activeColor
                    canvas?.drawLine(startX, centerY, startX + lineWidth, centerY, paint)
                } else {
                    paint.color = inactiveColor
                    canvas?.drawLine(startX, centerY, startX + lineWidth, centerY, paint)
                }
            } else if (i == currentIndex) {
                // A partial line gets the full inactive line underneath so the unfilled rest
                // shows; at exactly 1f only the active line is drawn.
                if (progress != 1f) {
                    paint.color = inactiveColor
                    canvas?.drawLine(startX, centerY, startX + lineWidth, centerY, paint)
                }
                paint.color = activeColor
                canvas?.drawLine(startX, centerY, startX + lineWidth * progress, centerY, paint)
            } else {
                paint.color = inactiveColor
                canvas?.drawLine(startX, centerY, startX + lineWidth, centerY, paint)
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val pWidth = MeasureSpec.getSize(widthMeasureSpec)
        val pHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Takes the count - 1 spaces and both paddings off the width, then splits the rest evenly;
        // e.g. width 300, height 4, gap 8, padding 40 and 3 lines give (300 - 24 - 80) / 3 ≈ 65.3.
        lineWidth = ((pWidth - (gap + pHeight) * (count - 1) - padding * 2) / count)
        // With the stroke as thick as the view, lines drawn through centerY fill the view
        // vertically.
        paint.strokeWidth = pHeight.toFloat()
        centerY = pHeight.toFloat() / 2
    }

    fun setupIndicator(count: Int) {
        // lineWidth depends on count, so a new measure pass is requested.
        this.count = count
        requestLayout()
    }

    fun setupProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
