/*
 * Binding runs from RecyclerView's two-argument call to the payload call, then to onBindViewHolder
 * with the item, then onBindData, then bindData, so a subclass overrides whichever step it uses.
 * Each bind also points the holder's click handler at onItemClick.
 */
package com.lorrebex.libs.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [setData]'s items: binding gets the item itself, and a holder's clicks come back as [onItemClick]. */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {
    protected val data = ArrayList<T>()

    /**
     * Replaces all items. Passing this adapter's own getData list would empty it, because the list
     * is cleared first.
     */
    fun setData(items: List<T>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /** The row layout, for adapters that inflate a layout rather than a binding. */
    open fun getLayoutId(viewType: Int): Int = 0

    /**
     * Inflates the layout named by getLayoutId, so subclasses that rely on this method must
     * override getLayoutId.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
        BaseViewHolder(android.view.LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    open fun onBindViewHolder(position: Int, bean: T, holder: BaseViewHolder, payloads: MutableList<Any>) = onBindData(position, bean, holder, payloads)

    /** Binds [bean] into [holder]'s row (for adapters that inflate a layout). */
    open fun onBindData(position: Int, bean: T, holder: BaseViewHolder, payloads: List<Any>) = bindData(position, bean, holder, payloads.toMutableList())

    /** The same binding, under the name some adapters use. */
    open fun bindData(pos: Int, item: T, holder: BaseViewHolder, payloads: MutableList<Any>) {}

    /** The items, as some adapters read them. */
    @JvmName("items")
    fun getData(): List<T> = data

    /** The items, under the name some adapters use. */
    protected val dataList: ArrayList<T> get() = data

    /** Appends a page of items. */
    fun addData(items: List<T>) {
        val start = data.size
        data.addAll(items)
        // Notifies only the new range: adding 10 items to 20 inserts positions 20 to 29.
        notifyItemRangeInserted(start, items.size)
    }

    open fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {}

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // The position is read when the click happens, and a holder no longer in the adapter is
        // ignored. Clicks arrive only from views that have the holder as their listener.
        holder.onClick = { view -> holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick(it, holder, view) } }
        onBindViewHolder(position, data[position], holder, payloads)
    }
}
