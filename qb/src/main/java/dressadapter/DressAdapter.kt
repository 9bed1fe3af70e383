/*
 * An adapter for owned decorations that keeps the selection as the item itself, compared by id,
 * rather than as a position. Prices and the VIP badge are always hidden here; the effect badge
 * shows when the item has an effect url. A tap selects the item, redraws every row, then reports
 * the item to the listener.
 */
package dressadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.Dress
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ItemDecorationStoreBinding

/** One tab of the user's own decorations ([type] 0 head wear, 1 card frame, 2 vehicle, 3 bubble); a tap selects one. */
class DressAdapter(val mine: Boolean, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dresses = ArrayList<Dress>()
    var selectedDress: Dress? = null
        private set
    private var onClick: ((Dress) -> Unit)? = null

    fun setDressList(list: List<Dress>) {
        dresses.clear()
        dresses.addAll(list)
        // Finds the selected item again in the new list by id, or clears it when that id is gone.
        selectedDress = dresses.firstOrNull { it.id == selectedDress?.id }
        notifyDataSetChanged()
    }

    fun setOnDressClick(listener: (Dress) -> Unit) {
        onClick = listener
    }

    override fun getItemCount(): Int = dresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ItemDecorationStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = ItemDecorationStoreBinding.bind(holder.itemView)
        val dress = dresses[position]
        b.tvStoreItemName.text = dress.name
        b.tvStoreItemPrice.text = ""
        b.ivStoreItemImage.setSrc(dress.coverUrl)
        ViewUtils.setVisible(b.ivStoreItemVip, false)
        ViewUtils.setVisible(b.ivStoreItemEffect, dress.effectUrl.isNotEmpty())
        b.root.isSelected = dress.id == selectedDress?.id
        b.root.setOnClickListener {
            selectedDress = dress
            // Redraws every row because the position of the previously selected row is not
            // tracked.
            notifyDataSetChanged()
            onClick?.invoke(dress)
        }
    }
}
