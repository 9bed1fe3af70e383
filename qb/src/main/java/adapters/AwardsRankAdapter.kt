/*
 * Binds rank entries into rows and replaces the whole list on each setItems call. An entry's place
 * comes from its position in the list, not from the entry.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.RankEntry
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.databinding.ItemAwardsRankBinding

/** The invite rank's rows: place, avatar (a crown for the first three), name, friends invited and reward. */
class AwardsRankAdapter : RecyclerView.Adapter<AwardsRankAdapter.Holder>() {
    class Holder(val item: ItemAwardsRankBinding) : RecyclerView.ViewHolder(item.root)

    private val items = ArrayList<RankEntry>()

    fun setItems(list: List<RankEntry>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemAwardsRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = items[position]
        // Place is position plus one, so the list must arrive in rank order: position 0 shows 1
        // and gets the crown, as do positions 1 and 2, while position 3 shows 4 without one.
        holder.item.tvNum.text = (position + 1).toString()
        holder.item.ivCrown.setVisible(position < 3)
        holder.item.tvName.text = entry.name
        holder.item.tvGet.text = entry.friends.toString()
        // Two decimals in the default locale: a reward of 1.5 shows 1.50.
        holder.item.tvReward.text = String.format("%.2f", entry.reward)
        entry.avatar?.let { Glide.with(holder.item.civAvatar).load(it).into(holder.item.civAvatar.avatar) }
    }
}
