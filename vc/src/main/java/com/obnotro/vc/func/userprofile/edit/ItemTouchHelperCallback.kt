/*
 * Lets a RecyclerView reorder items by dragging, with swiping switched off. onMove reports each
 * step to an adapter that implements ItemMoveCallback and remembers the latest target.
 * onSelectedChanged records where the drag began. When the drag ends after at least one move, it
 * refreshes the affected range and reports the whole move once.
 */
package com.obnotro.vc.func.userprofile.edit

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.abs

/**
 * 拖拽排序 ItemTouchHelper 的回调类。
 * 负责处理 Item 的拖拽移动和滑动删除（本例中配置为不允许滑动）。
 */
class ItemTouchHelperCallback : ItemTouchHelper.Callback() {

    // 用于记录拖拽开始和结束的位置
    private var fromPosition = -1
    /**
     * -1 means no move has happened since the last finished drag, and onSelectedChanged resets it
     * to that value.
     */
    private var toPosition = -1
    /**
     * Set only in onMove, so it stays null until the first move.
     */
    private var adapter: RecyclerView.Adapter<*>? = null // 关联的 RecyclerView 适配器

    // 定义 ItemMoveCallback 接口，用于通知适配器位置变化
    interface ItemMoveCallback {
        fun onItemMoved(fromPosition: Int, toPosition: Int)
        fun onDragFinished(fromPosition: Int, toPosition: Int)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        // 1. 记录拖拽开始时的位置
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Set only when a drag starts. When it ends, ItemTouchHelper passes a null holder with
            // the idle state, so the start position is kept.
            fromPosition = viewHolder.absoluteAdapterPosition
        }

        // 2. 检测拖拽是否结束
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && // 状态回到空闲
            toPosition != -1 // 曾经有过移动操作
        ) {
            // 确保 adapter 不为空，并通知适配器移动范围内的改变
            adapter?.let {
                // 确保范围包含 fromPosition, toPosition 以及中间的所有项
                val startPosition = if (fromPosition > toPosition) toPosition else fromPosition
                // Example: dragging from 5 to 2 gives a start of 2 and a count of 4, which
                // refreshes rows 2 through 5.
                val itemCount = abs(fromPosition - toPosition) + 1
                it.notifyItemRangeChanged(startPosition, itemCount)
            }

            // 3. 通知适配器拖拽已完成，并传递新的位置
            (adapter as? ItemMoveCallback)?.onDragFinished(fromPosition, toPosition)

            // 重置 toPosition
            toPosition = -1
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // 获取并缓存适配器引用
        adapter = recyclerView.adapter

        val toPosition = target.absoluteAdapterPosition
        // These locals cover only this step, while the field fromPosition keeps the position where
        // the whole drag started.
        val fromPosition = viewHolder.absoluteAdapterPosition

        // 更新 toPosition，以便在 onSelectedChanged 中检测是否有过移动
        this.toPosition = toPosition

        // 通知适配器 Item 位置已移动
        if (recyclerView.adapter is ItemMoveCallback) {
            (recyclerView.adapter as ItemMoveCallback).onItemMoved(fromPosition, toPosition)
        }
        // Returning true accepts the move at every step.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 不需要处理滑动删除
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // 网格布局允许上下左右拖拽
        return if (recyclerView.layoutManager is GridLayoutManager ||
            recyclerView.layoutManager is StaggeredGridLayoutManager
        ) {
            // Grid layouts may drag in all four directions, linear ones only up and down; swipe
            // flags are 0 in both branches.
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
            )
        } else {
            // 线性布局只允许上下拖拽
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
    }

}
