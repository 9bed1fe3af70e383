/*
 * Holds the tab list and a single selected tab. Each bound row is highlighted when its tab equals
 * the selected one. A tap moves the selection, redraws all rows and then calls the listener with
 * the tapped tab.
 */
package com.lorrebex.qb.features.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.databinding.ItemChatGiftTabBinding
import gift.GiftTab

/** The gift panel's tabs; a tap selects one and tells the listener. */
class GiftTabAdapter : RecyclerView.Adapter<GiftTabAdapter.Holder>() {
    class Holder(val binding: ItemChatGiftTabBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<GiftTab> = emptyList()
    private var selected: GiftTab? = null
    private var onTabClick: ((GiftTab) -> Unit)? = null

    fun setItems(tabs: List<GiftTab>) {
        items = tabs
        notifyDataSetChanged()
    }

    fun getItems(): List<GiftTab> = items

    /**
     * Only records the tab. Rows show the new highlight when they are next bound, for instance
     * after setItems.
     */
    fun setSelectedTab(tab: GiftTab?) {
        selected = tab
    }

    fun getSelectedTab(): GiftTab? = selected

    fun setOnTabClickListener(listener: (GiftTab) -> Unit) {
        onTabClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChatGiftTabBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tab = items[position]
        holder.binding.tvTab.text = tab.name
        holder.binding.tvTab.isSelected = tab == selected
        // The selection is updated and every row redrawn before the listener runs, so the listener
        // already sees the tapped tab from getSelectedTab.
        holder.binding.root.setOnClickListener {
            selected = tab
            notifyDataSetChanged()
            onTabClick?.invoke(tab)
        }
    }

    override fun getItemCount(): Int = items.size
}
