/*
 * Paints a 3 dp black strip along the right and bottom edge of every visible child, drawn after
 * the children so it covers their content.
 */
package com.obnotro.vc.func.album

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import app.image.dpToPx

class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val dividerWidth = dpToPx(3f)

    init {
        paint.color = Color.parseColor("#000000")
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)
            val left = childView.x
            val top = childView.y
            val right = left + childView.width
            val bottom = top + childView.height
            // x and y include any translation, so the strips follow moving items; a child at x 0
            // with width 354 and a 9 px divider gets a strip from 345 to 354.
            c.drawRect(RectF(right - dividerWidth, top, right, bottom), paint)
            c.drawRect(RectF(left, bottom - dividerWidth, right, bottom), paint)
        }
    }

}
