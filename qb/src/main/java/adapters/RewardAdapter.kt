/*
 * Binds invite reward records into rows. Records can only be appended, each batch with a range
 * insert after the current end; nothing here replaces or clears them.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.InviteReward
import com.lorrebex.qb.databinding.ItemInviteRewardsBinding
import java.text.DateFormat
import java.util.Date

/** The invite reward records: from whom, when, and the amount. */
class RewardAdapter : RecyclerView.Adapter<RewardAdapter.Holder>() {
    class Holder(val item: ItemInviteRewardsBinding) : RecyclerView.ViewHolder(item.root)

    private val items = ArrayList<InviteReward>()

    fun addItems(list: List<InviteReward>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemInviteRewardsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reward = items[position]
        holder.item.tvRewardFrom.text = reward.title
        // time is read as epoch milliseconds and shown as a date only, in the default locale's
        // style.
        holder.item.tvDate.text = DateFormat.getDateInstance().format(Date(reward.time))
        holder.item.tvAdd.text = "+"
        // The plus sign sits in its own view and the amount gets two decimals, so an amount of 3
        // shows + and 3.00.
        holder.item.tvReward.text = String.format("%.2f", reward.amount)
    }
}
