/*
 * A store grid adapter that keeps a single selection as a list index. Each item shows its name,
 * cheapest diamond price, image, and VIP and effect badges. submitDresses replaces the list and
 * carries the selection over by id. A tap moves the highlight and reports the tapped item to the
 * listener set with setOnDressSelected.
 */
package dress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.DressItem
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ItemDecorationStoreBinding

/** One store tab's grid ([type] 0 head wear, 1 card frame, 2 vehicle, 3 bubble): the decorations with their lowest price; a tap selects one. */
class DressSlot(val mine: Boolean, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dresses = ArrayList<DressItem>()
    /**
     * -1 means none, and current() then returns null through getOrNull.
     */
    private var selected = -1
    private var onSelected: ((DressItem) -> Unit)? = null

    fun current(): DressItem? = dresses.getOrNull(selected)

    fun submitDresses(list: List<DressItem>) {
        val id = current()?.id
        dresses.clear()
        dresses.addAll(list)
        // Keeps the selection across refreshes: the item with id 7 at index 2 stays selected if it
        // moves to index 0, and an id that is gone gives -1.
        selected = dresses.indexOfFirst { it.id == id }
        notifyDataSetChanged()
    }

    fun setOnDressSelected(listener: (DressItem) -> Unit) {
        onSelected = listener
    }

    override fun getItemCount(): Int = dresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ItemDecorationStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = ItemDecorationStoreBinding.bind(holder.itemView)
        val dress = dresses[position]
        b.tvStoreItemName.text = dress.name
        // Uses the cheapest option by diamond; an item with no prices shows an empty price.
        val price = dress.prices.minByOrNull { it.diamond }
        b.tvStoreItemPrice.text = price?.diamond?.toString() ?: ""
        b.ivStoreItemImage.setSrc(dress.image)
        ViewUtils.setVisible(b.ivStoreItemVip, dress.requiresVip)
        ViewUtils.setVisible(b.ivStoreItemEffect, dress.svga.isNotEmpty())
        b.root.isSelected = position == selected
        b.root.setOnClickListener {
            val old = selected
            selected = holder.bindingAdapterPosition
            notifyItemChanged(old)
            notifyItemChanged(selected)
            current()?.let { onSelected?.invoke(it) }
        }
    }
}
