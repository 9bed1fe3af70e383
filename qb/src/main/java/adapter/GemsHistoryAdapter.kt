/*
 * Shows records in two row kinds chosen by id. A record whose id is -1 becomes an end row with its
 * own layout and no bound data. Every other record becomes a normal row with its title, formatted
 * time and signed amount. The list can be replaced wholesale or grown one record at a time at its
 * end.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.InviteReward
import com.lorrebex.qb.databinding.ItemGemsHistoryBinding
import com.lorrebex.qb.databinding.ItemGemsHistoryEndBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The gem records: what each was, when, and the gems; an id -1 record marks the end of the list. */
class GemsHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private class Holder(val binding: ItemGemsHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    private class End(binding: ItemGemsHistoryEndBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<InviteReward>()

    fun setList(list: List<InviteReward>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItem(item: InviteReward) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position].id == -1L) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) End(ItemGemsHistoryEndBinding.inflate(inflater, parent, false))
        else Holder(ItemGemsHistoryBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // End rows are not Holder instances, so binding stops here for them.
        val b = (holder as? Holder)?.binding ?: return
        b.tvGemsHisTitle.text = item.title
        // time is read as epoch milliseconds, and Locale.ROOT keeps the digits and pattern output
        // the same whatever the device's locale.
        b.tvGemsHisContent.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date(item.time))
        // Only positive amounts get a plus sign, and toInt drops the fraction: 12.7 shows +12,
        // -3.0 shows -3 and 0 shows 0.
        b.tvGemsHisNum.text = (if (item.amount > 0) "+" else "") + item.amount.toInt()
    }
}
