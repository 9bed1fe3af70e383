/*
 * The adapter makes one child view, which is rebound to each position in turn. show schedules the
 * next runnable every 3000 ms. The timer stops on detach and starts again at the same position on
 * attach.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** A one-line banner that shows its adapter's items one after another, moving on every few seconds. */
class AutoScrollView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface Adapter {
        fun getCount(): Int
        fun bind(position: Int, view: View)
        fun createView(parent: ViewGroup): View
    }

    private var adapter: Adapter? = null
    private var position = 0
    private val next = Runnable { show(position + 1) }

    fun setupAdapter(adapter: Adapter) {
        this.adapter = adapter
        removeAllViews()
        addView(adapter.createView(this))
        show(0)
    }

    private fun show(index: Int) {
        val a = adapter ?: return
        removeCallbacks(next)
        if (a.getCount() == 0) return
        // Modulo wraps past the end: with 3 items, show(3) binds 0. The count is read again each
        // time, so an adapter that has shrunk stays in range.
        position = index % a.getCount()
        a.bind(position, getChildAt(0))
        postDelayed(next, 3000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        show(position)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
