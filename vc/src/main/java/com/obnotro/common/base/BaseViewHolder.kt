/*
 * ViewHolder that caches child views by id and reports child clicks to its BaseAdapter, which
 * implements ChildClickListener.
 */
package com.obnotro.common.base

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    interface ChildClickListener {
        fun onItemChildClick(holder: BaseViewHolder, @IdRes id: Int, position: Int)
    }

    private val views = SparseArray<View>()

    /**
     * Assumes the holder is bound by a BaseAdapter, and reports bindingAdapterPosition as it is at
     * click time.
     */
    override fun onClick(v: View) {
        (bindingAdapter as BaseAdapter<*>).onItemChildClick(this, v.id, bindingAdapterPosition)
    }

    /**
     * 根据 id 查找子 View，并缓存查找结果
     */
    fun <T : View> findView(@IdRes id: Int): T {
        // A lookup that finds nothing stores null, so that id is searched again on the next call.
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
