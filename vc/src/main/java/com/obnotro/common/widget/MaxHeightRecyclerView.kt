/*
 * Limits a RecyclerView's height to a dimension read from the layout attributes. After the normal
 * measure, it re-measures the attached children and sums their heights and vertical margins. It
 * then sets the height to that sum capped at the maximum.
 */
package com.obnotro.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.beauty.util.AttrIds

/**
 * 最大高度限制RecyclerView
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
) : RecyclerView(context, attr, 0) {
    //外部设置最大高度
    private val maxHeight: Int

    init {
        val typedArray = context.obtainStyledAttributes(attr, AttrIds.androidAttrs)
        // Reads index 0 of AttrIds.androidAttrs; 0 means no limit.
        maxHeight = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()
        // Turns off the overscroll effect at the edges.
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        //如果没有限制最大高度，无需进行内部条目累加高度
        if (maxHeight == 0) {
            return
        }
        //进行view高度的累加
        var accumulatePlaceHeight = 0
        //遍历条目
        for (child in children) {
            //获取child的测量属性
            val childWidthSpec = getChildMeasureSpec(
                widthSpec,
                paddingStart + paddingEnd,
                child.layoutParams.width
            )
            // Children are measured against the parent's own specs minus padding, like a plain
            // ViewGroup would measure them.
            val childHeightSpec = getChildMeasureSpec(
                heightSpec,
                paddingTop + paddingBottom,
                child.layoutParams.height
            )
            //测量一个条目
            child.measure(childWidthSpec, childHeightSpec)
            //获取测量后条目的高度
            val childMeasureHeight = child.measuredHeight
            val childMargin = child.layoutParams as? MarginLayoutParams
            accumulatePlaceHeight += (childMeasureHeight + (childMargin?.topMargin ?: 0))
            val childMargin1 = child.layoutParams as? MarginLayoutParams
            accumulatePlaceHeight += (childMargin1?.bottomMargin) ?: 0
        }
        //设置测量后的高度，不超过最大高度
        setMeasuredDimension(
            MeasureSpec.getSize(widthSpec),
            accumulatePlaceHeight.coerceAtMost(maxHeight)
        )
    }

}
