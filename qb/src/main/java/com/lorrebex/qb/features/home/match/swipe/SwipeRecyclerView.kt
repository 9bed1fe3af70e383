/*
 * Keeps the Canvas passed to the most recent onDraw. Outside code can read it, but only this class
 * sets it, and it stays null until the first draw.
 */
package com.lorrebex.qb.features.home.match.swipe

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义 RecyclerView：捕获绘制时的 Canvas。
 */
class SwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var canvas: Canvas? = null
        private set

    override fun onDraw(canvas: Canvas) {
        this.canvas = canvas
        super.onDraw(canvas)
    }
}
