/*
 * Lists VIP privileges from VipNavigator in a RecyclerView. setData replaces the whole list and
 * redraws every row, and each row shows the item's image resource, title and content.
 */
package com.lorrebex.qb.features.my

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.databinding.ItemVipCenterBinding
import com.lorrebex.qb.manager.VipNavigator

/** The VIP privileges: picture, title and what each gives. */
class VipAdapter : RecyclerView.Adapter<VipAdapter.Holder>() {
    class Holder(val binding: ItemVipCenterBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<VipNavigator.VipPrivilege>()

    /**
     * Copies the elements into its own list, so later changes to the caller's list do not show
     * until setData runs again.
     */
    fun setData(list: List<VipNavigator.VipPrivilege>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemVipCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.ivVipCenterItemImage.setImageResource(item.imageRes)
        holder.binding.tvVipCenterItemTitle.text = item.title
        holder.binding.tvVipCenterItemContent.text = item.content
    }
}
