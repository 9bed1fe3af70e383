/*
 * Draws a row of thin horizontal bars, one per item, with the bar for the current index filled
 * black and the rest translucent. setState stores the index and count and requests a redraw.
 * onDraw sizes the bars from the view width, centres the row, and mirrors the highlighted bar
 * under right-to-left layout.
 */
package com.lorrebex.qb.features.user

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lorrebex.libs.utils.ScreenUtils

class UserProfileGiftIndexView(context: Context, attributeSet: AttributeSet)
    : View(context, attributeSet) {

    private var spacing: Int = ScreenUtils.dpToPx(4)
    private var count: Int = 0
    private var currentIndex: Int = 0

    private var selectedPaint: Paint = Paint().apply {
        color = Color.parseColor("#000000")
        style = Paint.Style.FILL
    }

    private var unselectedPaint: Paint = Paint().apply {
        color = Color.parseColor("#33000000")
        style = Paint.Style.FILL
    }

    fun setState(index: Int, count: Int) {
        this.currentIndex = index
        this.count = count
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Nothing is drawn for zero or one item.
        if (count <= 1) {
            return
        }
        // Once zeroed, spacing stays 0 for every later draw of this view.
        if (width / count - (spacing * count) < ScreenUtils.dpToPx(20)) {
            spacing = 0
        }

        // Example: width 300, count 3, spacing 12 gives 300 / 3 - 36 = 64 px per bar.
        val blockWidth = (width / count - (spacing * count)).toFloat()
        val blockHeight = ScreenUtils.dpToPx(2).toFloat()

        // Continuing the example: (300 - (64 + 12) * 3) / 2 = 36 px left margin.
        var startX = (width - (blockWidth + spacing) * count) / 2f
        val startY = (height - blockHeight) / 2
        for (i in 0 until count) {
            val paint = if (ScreenUtils.isLayoutRtl()) {
                // Under RTL the highlight is mirrored: with 3 bars and index 0, bar 2 is filled.
                if (i == count - 1 - currentIndex) {
                    selectedPaint
                } else {
                    unselectedPaint
                }
            } else {
                if (i == currentIndex) {
                    selectedPaint
                } else {
                    unselectedPaint
                }
            }
            canvas.drawRect(startX, startY.toFloat(), startX + blockWidth, startY + blockHeight, paint)
            startX += blockWidth + spacing
        }
    }
}
