/*
 * Turns ItemTouchHelper's swipe into horizontal scrolling of an item's content, to reveal child
 * views wider than the list, without ever completing a swipe. onSelectedChanged records the total
 * child width and the starting scrollX when a gesture begins. While the finger is down,
 * onChildDraw converts dX into a scrollX clamped between 0 and maxScroll. super.onChildDraw is
 * never called, so the default translation is not applied. Nothing scrolls the item back after
 * release, so it stays where the finger left it.
 */
package com.obnotro.common.widget

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SlideItemTouchHelper: ItemTouchHelper.Callback() {

    private var scrollOffset = 0 // item的滚动偏移量
    private var maxScroll = 0 // 最大滚动偏移量
    private var itemWidth: Int = 0 // item内所有子view的总宽度
    private var startScrollX = 0 //itemView开始水平滚动时，getScrollX的值
    private var selectedItemView: View? = null

    // 不允许上下拖拽，只允许左右滑动
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // With this and a threshold of 1, no release counts as a swipe, so onSwiped never acts.
        return Float.MAX_VALUE // 不允许通过快速滑动触发swipe
    }

    // 阈值设为1，避免触发onSwiped
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 1F
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (isCurrentlyActive) {
            //在手指没松开之前，根据偏移量计算,并实时改变scrollOffset，松手时就为最终x偏移量。
            var x = startScrollX + -dX
            scrollOffset = when {
                x < 0 -> 0
                x > maxScroll -> maxScroll
                else -> x.toInt()
            }
            // 将x偏移量转化为itemView的scrollX
            viewHolder.itemView.scrollTo(scrollOffset, 0)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.let { vh ->
            viewHolder.itemView.let {
                if (it is ViewGroup) {
                    val childCount = it.childCount
                    for (i in 0 until childCount) {
                        val v = it.getChildAt(i)
                        // Example: a 1080px row plus a 240px button sums to 1320; in a 1080px
                        // list, maxScroll is 240.
                        itemWidth += v.width // 获取总的宽度
                    }
                } else {
                    itemWidth = it.width
                }
                selectedItemView = viewHolder.itemView
                startScrollX = selectedItemView!!.scrollX
                maxScroll = itemWidth - (selectedItemView!!.parent as RecyclerView).width
            }
        } ?: let {
            // A null holder means the gesture ended, so the selection is cleared.
            itemWidth = 0
            selectedItemView = null
        }
    }

}
