package com.lorrebex.libs.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [setData]'s items: binding gets the item itself, and a holder's clicks come back as [onItemClick]. */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {
    protected val data = ArrayList<T>()

    fun setData(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /** The row layout, for adapters that inflate a layout rather than a binding. */
    open fun getLayoutId(viewType: Int): Int = 0

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
        BaseViewHolder(android.view.LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    abstract fun onBindViewHolder(position: Int, bean: T, holder: BaseViewHolder, payloads: MutableList<Any>)

    open fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {}

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.onClick = { view -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(it, holder, view) } }
        onBindViewHolder(position, data[position], holder, payloads)
    }
}
