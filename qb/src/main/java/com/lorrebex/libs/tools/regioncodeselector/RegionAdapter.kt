/*
 * A list adapter for the country-code picker. setRegions swaps the whole list and redraws it, and
 * a tap on a row hands that row's region to the listener set with setOnRegionClick.
 */
package com.lorrebex.libs.tools.regioncodeselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.lib.databinding.ItemRegionCodeBinding

/** Rows of flag, name and "+code"; a tap reports the region. */
class RegionAdapter : RecyclerView.Adapter<RegionAdapter.Holder>() {
    class Holder(val binding: ItemRegionCodeBinding) : RecyclerView.ViewHolder(binding.root)

    private var regions: List<RegionCodeProvider.RegionItem> = emptyList()
    private var onClick: ((RegionCodeProvider.RegionItem) -> Unit)? = null

    fun setRegions(regions: List<RegionCodeProvider.RegionItem>) {
        this.regions = regions
        // Redraws everything, and keeps the given list itself rather than a copy.
        notifyDataSetChanged()
    }

    fun setOnRegionClick(onClick: (RegionCodeProvider.RegionItem) -> Unit) {
        this.onClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRegionCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = regions[position]
        holder.binding.tvRegionFlag.text = item.regionEmoji
        holder.binding.tvRegionName.text = item.regionName
        // The stored code has no plus sign, so "44" shows as "+44".
        holder.binding.tvRegionCode.text = "+" + item.phoneCode
        // A tap before any listener is set does nothing.
        holder.binding.root.setOnClickListener { onClick?.invoke(item) }
    }

    override fun getItemCount(): Int = regions.size
}
