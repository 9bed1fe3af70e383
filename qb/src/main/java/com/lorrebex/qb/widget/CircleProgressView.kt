/*
 * Draws a centred row of dots, one per page, with the dot at position in inColor and the rest in
 * noInColor. Setting page or position redraws the view.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lorrebex.libs.utils.ScreenUtils

class CircleProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint()
    private val dotSize = ScreenUtils.dpToPx(4)
    private val dotSpacing = ScreenUtils.dpToPx(10)
    var inColor = Color.WHITE
    var noInColor = Color.parseColor("#33FFFFFF")
    var page = 0
    set(value){
        field = value
        invalidate()
    }
    var position = 0
    set(value){
        field = value
        invalidate()
    }

    init {
        paint.isAntiAlias = true
    }

    fun setPageAndPosition(page: Int, position: Int) {
        this.page = page
        this.position = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A single page shows no dots. A page count of 0 draws none either, because the loop is
        // empty.
        if (page == 1) {
            return
        }

        // Centres the row. With width 300, dotSize 12, dotSpacing 30 and 3 pages, the row is 96px
        // wide, so the first centre is 102 + 6 = 108.
        val startX = (width - (dotSize * page + dotSpacing * (page - 1))) / 2f + dotSize / 2f
        val startY = (height - dotSize) / 2f + dotSize / 2f

        for (i in 0 until page) {
            val pos = if (ScreenUtils.isRtl()){
                // RTL mirrors the index, so position 0 of 3 pages lights the rightmost dot, i = 2.
                page -1 -position
            } else {
                position
            }
            if (i == pos) {
                paint.color = inColor
            } else {
                paint.color = noInColor
            }
            canvas.drawCircle(
                startX + i * (dotSize + dotSpacing),
                startY,
                dotSize / 2f,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
