/*
 * Draws a circular progress ring with a fixed "5x" label centred inside it. Assigning progress
 * invalidates the view, and onDraw repaints the grey track and a red arc sweeping clockwise from
 * the top by progress/maxProgress of a full turn. Paints and the label's measured bounds are set
 * once in init and reused on every draw.
 */
package com.lorrebex.qb.features.boost

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.utils.dpToPx
import com.lorrebex.qb.R
import res.FontLoader

/**
 * 刷新动画，使用自绘形式
 */
class BoostProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0
) : View(context, attributeSet, defInt) {

    /**
     * 最大进度
     */
    var maxProgress: Float = 0f

    /**
     * 刷新的进度
     */
    var progress: Float = 0f
        set(value) {
            // The setter stores the value and then invalidates, so every assignment schedules a
            // repaint.
            field = value
            invalidate()
        }

    /**
     * 画笔
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    /**
     * 圆环内缩，让圆弧描边的外缘贴在 View 边缘
     */
    private var strokeInset = context.dpToPx(1f)

    init {
        progressPaint.color = Color.parseColor("#FFE73A62")
        progressPaint.strokeWidth = context.dpToPx(2f)
        progressPaint.style = Paint.Style.STROKE
        trackPaint.color = Color.parseColor("#1A000000")
        trackPaint.strokeWidth = context.dpToPx(2f)
        trackPaint.style = Paint.Style.STROKE

        textPaint.textSize = context.dpToPx(15f)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.parseColor("#FFE73A62")
        textPaint.typeface = FontLoader.getFont(AppContextHolder.context, R.attr.font_semiBold)
        // Measured once here because the label never changes; onDraw uses these bounds to centre
        // it vertically.
        textPaint.getTextBounds("5x", 0, 2, textBounds)
    }

    /**
     * Sweep example: progress 25 with maxProgress 100 gives 90 degrees, from the top to the right
     * side.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The baseline is pushed below the centre by half the glyph height: with width 100, bottom
        // 0 and height 11, textY is 55.5.
        val textY = width / 2f - textBounds.bottom + textBounds.height() / 2f
        // 绘制文本，y轴的值约定为基线位置，需要手动转换一下位置
        // 因为 textPaint 的 Align 是 CENTER 所以，X 轴不需要偏移
        canvas.drawText("5x", width / 2f, textY, textPaint)
        // 绘制背景环
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            width / 2f - strokeInset,
            trackPaint
        )
        // 绘制进度圆弧
        canvas.drawArc(strokeInset, strokeInset, width - strokeInset, height - strokeInset, -90f, 360 * (progress / maxProgress), false, progressPaint)
    }
}
