/*
 * A RecyclerView that hides itself and shows a separate empty view whenever its adapter's item
 * count equals fixSize, and otherwise shows itself and hides that view. An observer on the current
 * adapter rechecks after each full change, insertion, range change and removal. setAdapter and
 * setEmptyView also recheck at once.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyStateRecyclerView(context: Context, attributeSet: AttributeSet):
    RecyclerView(context, attributeSet) {

    private var emptyView: View? = null
    private val observer = EmptyStateObserver()

    /**
     * The item count treated as empty, 0 by default. Setting it does not recheck; the next change
     * or setAdapter call does.
     */
    private var fixSize = 0
    fun setFixSize(f_Size:Int) { fixSize = f_Size }
    fun getFixSize():Int = fixSize

    inner class EmptyStateObserver : AdapterDataObserver() {
        override fun onChanged() {
            val adapter = adapter
            // With no adapter, the else branch runs, so the list stays visible and any empty view
            // is hidden.
            if (adapter != null && adapter.itemCount == getFixSize()) {
                this@EmptyStateRecyclerView.visibility = View.GONE
                if (emptyView != null) {
                    emptyView?.visibility = VISIBLE
                }
            } else {
                this@EmptyStateRecyclerView.visibility = View.VISIBLE
                emptyView?.visibility = GONE
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    }

    private var observedAdapter: Adapter<*>? = null

    /**
     * The observer is unregistered from a previous adapter before it is registered with the new
     * one. Moves are not observed.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        observedAdapter?.unregisterAdapterDataObserver(observer)
        observedAdapter = null
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        observedAdapter = adapter
        observer.onChanged()
    }

    fun setEmptyView(empView:View) {
        this.emptyView = empView
        observer.onChanged()
    }
}
