/*
 * Lays out visible children as a grid of four equal columns, mirrored in right-to-left layouts.
 * onMeasure forces each child to a quarter of the width and makes every row as tall as the tallest
 * child. onLayout then places children by their measured size. Both passes skip GONE children, so
 * their indexes match.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.lorrebex.libs.utils.ScreenUtils

/**
 * 按每行4列排列可见的子view，RTL时从右往左排列
 */
class MeItemGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attrs, style) {
    companion object {
        const val COLUMN_COUNT = 4
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val itemWidth = MeasureSpec.getSize(widthMeasureSpec) / COLUMN_COUNT
        val fixedWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)

        val count = childCount
        var maxHeight = 0
        var effectiveCount = 0
        for (index in 0 until count) {
            val child = getChildAt(index)
            if (child.visibility != GONE) {
                measureChild(child, fixedWidthSpec, heightMeasureSpec)
                maxHeight = Math.max(maxHeight, child.measuredHeight)
                effectiveCount++
            }
        }
        // Turns the count into a last index, so rows = index / 4 + 1. Five children give 4/4+1 = 2
        // rows, and four give 1. With none visible the index is -1, which truncates to 1 row of
        // height 0, leaving only the padding.
        effectiveCount--
        val selfHeight = maxHeight * ((effectiveCount) / COLUMN_COUNT + 1) + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), selfHeight)
    }

    override fun onLayout(change: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var count = 0
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            if (childAt.visibility != GONE) {
                // In RTL the column index is reversed, so the first child goes to column 3, at 3 ×
                // the item width.
                val start =
                        if (ScreenUtils.isRtl()) (COLUMN_COUNT - 1 - count % COLUMN_COUNT) * childAt.measuredWidth
                        else (count % COLUMN_COUNT) * childAt.measuredWidth
                // The row offset uses each child's own measured height, not the row height
                // computed in onMeasure.
                val top = paddingTop + (count / COLUMN_COUNT) * childAt.measuredHeight
                childAt.layout(start, top, start + childAt.measuredWidth, top + childAt.measuredHeight)
                count++
            }
        }
    }
}
