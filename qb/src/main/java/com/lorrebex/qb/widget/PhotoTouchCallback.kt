/*
 * ItemTouchHelper asks getMovementFlags about each row that is held and calls onMove as it passes
 * over another row. The adapter decides whether a move happens, and the listener hears only the
 * moves it accepted.
 */
package com.lorrebex.qb.widget

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import photo.PhotoAdapter

/** Drag and drop of the sign-up photos (no swiping); the move listener hears each accepted move. */
class PhotoTouchCallback(private val adapter: PhotoAdapter) : ItemTouchHelper.Callback() {
    private var onMove: ((Int, Int) -> Unit)? = null

    fun setOnMoveListener(listener: (from: Int, to: Int) -> Unit) {
        onMove = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // An empty or missing photo slot gets no drag flags, so only filled photos can be picked
        // up; swipe flags are always 0.
        return makeMovementFlags(if (adapter.photos().getOrNull(viewHolder.bindingAdapterPosition).isNullOrEmpty()) 0 else drag, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val moved = adapter.move(from, to)
        if (moved) onMove?.invoke(from, to)
        return moved
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
