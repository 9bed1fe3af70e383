/*
 * Stacks adapter items on top of each other as centered cards and lays out no more than the first
 * four positions. onLayoutChildren scraps every attached view and then adds positions from the
 * deepest card back to position 0. Position 0 is added last, so it draws on top. Each card is
 * measured, centered in the RecyclerView and shrunk by 10% for each step it sits behind the top
 * card. Views left in scrap afterwards are recycled through recycleScrap.
 */
package com.lorrebex.qb.features.home.match.swipe

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 卡片叠层布局：最多同时显示 4 张，顶部卡片大，后面依次缩小。
 */
class SwipeLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val itemCount = state.itemCount
        // This is the limit on visible cards; the first branch runs only when at least this many
        // items exist.
        var currentLayoutCount: Int = 4
        if(itemCount >= currentLayoutCount) {
            // The loop visits positions 3, 2, 1, 0, so a card nearer the front is added after the
            // cards behind it and covers them.
            for (index in currentLayoutCount - 1 downTo 0) {
                val view = recycler.getViewForPosition(index)
                addView(view)
                measureChildWithMargins(view, 0, 0)
                // Half of the leftover space goes on each side, which centers the card; with width
                // 1080 and a card 900 wide, the card spans 90 to 990.
                val widthSpace = width - getDecoratedMeasuredWidth(view)
                val heightSpace = height - getDecoratedMeasuredHeight(view)
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view))
                // The scale is reset first because a reused view may still carry the scale it was
                // given for another position.
                view.scaleY = 1f
                view.scaleX = 1f
                // Position 3 uses index - 1, so the scales come out as 1.0, 0.9, 0.8, 0.8, and the
                // fourth card sits the same size directly behind the third.
                if (index == 3) {
                    val scale = 1 - 0.1f * (index - 1)
                    view.scaleX = scale
                    view.scaleY = scale
                } else if (index > 0) {
                    val scale = 1 - 0.1f * index
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
        } else {
            // With fewer than four items, every item is shown, scaled 1 - 0.1 * index; three items
            // give 1.0, 0.9 and 0.8, and zero items add nothing.
            for (index in itemCount - 1 downTo 0) {
                val view = recycler.getViewForPosition(index)
                addView(view)
                measureChildWithMargins(view, 0, 0)
                val widthSpace = width - getDecoratedMeasuredWidth(view)
                val heightSpace = height - getDecoratedMeasuredHeight(view)
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view))
                view.scaleY = 1f
                view.scaleX = 1f
                if (index > 0) {
                    val scale = 1 - 0.1f * index
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
        }
        recycleScrap(recycler)
    }

    /**
     * Removes and recycles views that stayed in scrap, meaning ones not re-added by this layout.
     * The list is copied first because removal changes scrapList, and any exception is ignored,
     * which leaves the remaining scrap as it is.
     */
    fun recycleScrap(recycler: RecyclerView.Recycler) {
        try {
            val scraps = recycler.scrapList.toList()
            for (holder in scraps) {
                removeAndRecycleView(holder.itemView, recycler)
            }
        } catch (_: Exception) {
        }
    }

}
