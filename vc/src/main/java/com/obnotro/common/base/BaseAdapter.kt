/*
 * RecyclerView adapter that holds a list of items and, when that list is empty, can show a single
 * emptyView row instead. The view type doubles as a layout resource id: getItemLayoutId returns
 * the id for each position and onCreateViewHolder inflates it, with view type 0 reserved for the
 * empty view. Subclasses fill rows in bindItem and receive child clicks through
 * ChildClickListener, which BaseViewHolder calls.
 */
package com.obnotro.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

abstract class BaseAdapter<M : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BaseViewHolder.ChildClickListener {

    protected val data = ArrayList<M>()

    @Suppress("MemberVisibilityCanBePrivate")
    var emptyView: View? = null

    /**
     * Replacing the data also drops emptyView, so an empty list shows no rows until a new
     * emptyView is assigned.
     */
    open fun setData(data: List<M>) {
        this@BaseAdapter.data.clear()
        this@BaseAdapter.data.addAll(data)
        emptyView = null
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return when {
            data.size > 0 -> data.size
            else -> if (emptyView != null) 1 else 0
        }
    }

    /**
     * Returns 0 only when the list is empty, and onCreateViewHolder maps 0 to emptyView.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data.size == 0 -> 0
            else -> getItemLayoutId(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With change animations off, a changed row is redrawn in place instead of being animated.
        if (recyclerView.itemAnimator is SimpleItemAnimator) {
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        prepareHolder(holder as BaseViewHolder)
    }

    fun prepareHolder(holder: BaseViewHolder) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View? = when (viewType) {
            0 -> emptyView
            else -> {
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            }
        }
        return BaseViewHolder(view!!)
    }

    /**
     * Binding goes through this payload overload, and the empty row is never bound.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (data.size > 0) {
            bindItem(position, data[position], holder as BaseViewHolder, payloads)
        }
    }

    @LayoutRes
    abstract fun getItemLayoutId(position: Int): Int

    abstract fun bindItem(position: Int, item: M, holder: BaseViewHolder, payloads: MutableList<*>)
}
