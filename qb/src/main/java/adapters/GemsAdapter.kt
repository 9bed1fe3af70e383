/*
 * Binds gem packs into rows and tracks one selected position. Every change to selectedIndex,
 * whether from a tap or from select, redraws all rows so the old choice clears and the new one
 * shows as selected. Each pack's price text comes from PayInManager.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.qb.databinding.ItemChargeGemsBinding
import com.lorrebex.qb.manager.PayInManager

/** The gem packs to choose from: gems, bonus and store price; one pack is selected at a time. */
class GemsAdapter : RecyclerView.Adapter<GemsAdapter.Holder>() {
    class Holder(val binding: ItemChargeGemsBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<GemProduct>()

    /**
     * -1 means nothing is chosen, and setItems leaves this value as it is.
     */
    var selectedIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * getOrNull returns null for -1 or any index past the end, so having no selection yields null
     * rather than an exception.
     */
    val selectedProduct: GemProduct? get() = items.getOrNull(selectedIndex)

    fun selectedItem() = selectedProduct

    fun select(index: Int) {
        selectedIndex = index
    }

    fun setItems(list: List<GemProduct>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChargeGemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvChargeGemsNumber.text = item.gems.toString()
            tvGemsDiscount.text = item.extraText
            tvChargeGemsDesc.text = item.title
            tvChargeGemsPrice.text = PayInManager.getGoodsPrice(item)
            root.isSelected = position == selectedIndex
            root.setOnClickListener { selectedIndex = holder.bindingAdapterPosition }
        }
    }
}
