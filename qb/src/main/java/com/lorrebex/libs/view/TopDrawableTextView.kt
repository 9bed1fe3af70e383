/*
 * Moves the first compound drawable (the left slot) up from the vertical middle to the first line
 * of text, plus a gap read from the drawableSpacing attribute. Its bounds are recomputed on each
 * size change.
 */
package com.lorrebex.libs.view

import com.lorrebex.qb.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TopDrawableTextView(context: Context,attributeSet: AttributeSet)
    :AppCompatTextView(context,attributeSet){

    val drawableSpacing:Int

    init {
        val type = context.obtainStyledAttributes(attributeSet, R.styleable.TopDrawableTextView)
        drawableSpacing = type.getDimensionPixelSize(R.styleable.TopDrawableTextView_drawableSpacing,0)
        type.recycle()
    }

    private fun setDrawable(topDrawable:Drawable){
        // Integer maths, e.g. 3 lines of 40 px with spacing 0 gives -60 + 20 = -40, which lifts
        // the centred drawable to the first line.
        val x = -(lineCount * lineHeight) / 2 + lineHeight / 2 + drawableSpacing
        topDrawable.setBounds(0,x,topDrawable.intrinsicWidth,x+ topDrawable.intrinsicHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        compoundDrawables.getOrNull(0)?.let { setDrawable(it) }
    }

}
