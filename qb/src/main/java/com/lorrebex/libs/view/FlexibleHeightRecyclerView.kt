/*
 * RecyclerView that caps its own height at the maxHeight attribute. After the normal measure pass,
 * it remeasures the attached child views and adds up their heights and vertical margins. It then
 * reports the smaller of that sum and maxHeight. It also rewrites layoutParams.height to maxHeight
 * when capped, and back to WRAP_CONTENT otherwise.
 */
package com.lorrebex.libs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import com.lorrebex.lib.R

/**
 * 根据内容自适应的RecyclerView
 *
 *  1. 比如在NestedScrollView中嵌入一个RecyclerView，同时使得RecyclerView刚好完整显示其内容
 *  2. 比如在ScrollView中嵌入一个RecyclerView，同时使得RecyclerView最大只占用一定的区域
 */
class FlexibleHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlexibleHeightRecyclerView)
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.FlexibleHeightRecyclerView_maxHeight, 0)
        typedArray.recycle()
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // maxHeight defaults to 0 when the attribute is absent, which keeps plain RecyclerView
        // measuring.
        if (maxHeight == 0) return

        var height = 0
        // Only child views currently attached are summed, not every adapter item.
        for (child in children) {
            // Each spec derives from its own dimension, so children are measured against the height
            // limit for height.
            child.measure(
                getChildMeasureSpec(widthMeasureSpec, paddingStart + paddingEnd, child.layoutParams.width),
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, child.layoutParams.height)
            )
            height += child.measuredHeight + ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
        // With maxHeight 300, three 120 px rows sum to 360 and report 300; two rows report 240 and
        // switch to WRAP_CONTENT.
        val finalHeight = min(maxHeight, height)
        if (finalHeight == maxHeight) {
            layoutParams.height = maxHeight
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        setMeasuredDimension(widthMeasureSpec, finalHeight)
    }

}
