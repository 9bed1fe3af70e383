/*
 * A text view that, after drawing its text, paints a filled bar in the current text color across
 * its full width at mid-height, like a strike line.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CenterLineTextView(context: Context, attributeSet: AttributeSet):AppCompatTextView(context, attributeSet){

    val paint = Paint()
    /**
     * This is the full bar thickness in pixels. The -1 sentinel makes onDraw use half-thickness
     * textSize/18 instead, so a textSize of 36 gives a 4px bar.
     */
    var drawLineWidth = -1f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode){
            return
        }
        paint.color = currentTextColor
        var halfLineWidth = drawLineWidth
        if (halfLineWidth == -1f){
            halfLineWidth  = textSize/18
        } else {
            halfLineWidth /= 2
        }
        canvas.drawRect(0f, height/2f - halfLineWidth, width.toFloat(), height/2f + halfLineWidth, paint)
    }
}
