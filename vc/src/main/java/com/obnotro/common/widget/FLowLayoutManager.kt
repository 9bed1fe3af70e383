/*
 * Places items left to right and starts a new row when the next item no longer fits the remaining
 * width, much like words wrapping in a paragraph. Auto-measure lets RecyclerView size itself from
 * these positions. Each layout pass scraps every attached view, then fetches and places every item
 * from position 0. The cost of a pass therefore grows with the item count, not just the visible
 * part.
 */
package com.obnotro.common.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 流式布局manager
 */
class FLowLayoutManager : RecyclerView.LayoutManager() {
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        if (state.itemCount == 0) {
            //没有条目就删除所有条目
            removeAndRecycleAllViews(recycler)
            return
        }

        // Pre-layout passes get no positions.
        if (state.isPreLayout) {
            //不执行预布局
            return
        }
        detachAndScrapAttachedViews(recycler)
        var viewHorizontalSpace = 0//已占据的水平空间
        var viewVerticalSpace = 0//占用的垂直高度
        var itemHeight = 0//条目高度
        for (i in 0 until state.itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            //测量child
            measureChildWithMargins(child, 0, 0)
            // The margins are added on top of the decorated width, so the slot reserved for each
            // child includes its margins.
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin//获取child的宽度
            val childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin//获取child的高度
            //如果开始计算当前这个条目后，空间不足以容纳当前条目
            if ((width - viewHorizontalSpace) < childWidth) {
                //换行
                //将这个条目作为下一行的开始
                viewVerticalSpace += itemHeight
                viewHorizontalSpace = 0
                itemHeight = 0
            }
            //对空间的处理后，将这个条目布局到布局中
            layoutDecoratedWithMargins(
                child,//要布局的条目
                viewHorizontalSpace,//左侧横坐标
                viewVerticalSpace,//顶部竖坐标
                viewHorizontalSpace + childWidth,//右侧横坐标
                viewVerticalSpace + childHeight//底部竖坐标
            )
            //增加偏移量
            viewHorizontalSpace += childWidth
            //增加的offset是同一行中条目的高度取最大值，即按照一行中最高的条目进行加偏移量（viewVerticalSpace += itemHeight）
            itemHeight = itemHeight.coerceAtLeast(childHeight)
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler?) {
        // Recycles the views on detach so they can be reused by the pool.
        recycler?.let { removeAndRecycleAllViews(it) }
    }

}
