/*
 * A RecyclerView adapter that draws the album grid from a copied list of items and a separate
 * selected list. The caller owns the selection: taps only report the wanted change through the
 * listeners. The caller then hands back the new selection with setSelectedPictures and redraws the
 * affected cells with refreshItem.
 */
package com.lorrebex.libs.tools.pictureselector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorrebex.lib.R
import com.lorrebex.lib.databinding.ItemPicturesAlbumBinding

/** The album grid: each cell shows its picture, its order number once selected, and a video's length. */
class PictureAdapter : RecyclerView.Adapter<PictureAdapter.Holder>() {
    private val items = ArrayList<PictureItem>()
    private var selected: List<PictureItem> = emptyList()
    private var onSelectChange: ((PictureItem, Boolean) -> Unit)? = null
    private var onItemClick: ((PictureItem, Int) -> Unit)? = null

    class Holder(val binding: ItemPicturesAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<PictureItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedPictures(list: List<PictureItem>) {
        // Only stores the list and does not redraw; cells show the new state once refreshItem or
        // another notify rebinds them.
        selected = list
    }

    fun notifyPictureChanged(picture: PictureItem) = refreshItem(picture)

    fun refreshItem(picture: PictureItem) {
        // Finds the cell by type and path, so a copy of the item also matches; an item that is not
        // in the grid is ignored.
        val index = items.indexOfFirst { PictureItem.isSameItem(it, picture) }
        if (index >= 0) notifyItemChanged(index)
    }

    fun setOnSelectChangeListener(listener: (PictureItem, Boolean) -> Unit) {
        onSelectChange = listener
    }

    fun setOnItemClickListener(listener: (PictureItem, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPicturesAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val b = holder.binding
        // Type 4 is the camera cell, which shows a fixed icon and no selection badge.
        val isCamera = item.type == 4
        val isSelected = PictureItem.isSelected(selected, item)
        if (isCamera) b.ivContent.setImageResource(R.drawable.picture_selector_camera)
        else Glide.with(b.ivContent).load(item.path).into(b.ivContent)
        b.ivSelectBg.visibility = if (isCamera) android.view.View.GONE else android.view.View.VISIBLE
        b.ivSelectBg.setImageResource(if (isSelected) R.drawable.picture_selector_item_selected else R.drawable.picture_selector_item_unselected)
        b.tvSelectItem.text = if (isSelected) PictureItem.indexOfSelected(selected, item).toString() else ""
        b.vwMask.visibility = if (isSelected) android.view.View.VISIBLE else android.view.View.GONE
        b.tvTime.visibility = if (item.type == 2) android.view.View.VISIBLE else android.view.View.GONE
        // Duration is in milliseconds: 125000 gives 2 minutes and 125 % 60 = 5 seconds, shown as
        // "2:05".
        b.tvTime.text = String.format("%d:%02d", item.duration / 60000, item.duration / 1000 % 60)
        // Reports the opposite of the current state, read from the selected list at tap time.
        b.ivSelectBg.setOnClickListener { onSelectChange?.invoke(item, !PictureItem.isSelected(selected, item)) }
        // The position is read at tap time and can be NO_POSITION while the grid is changing.
        b.root.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}
