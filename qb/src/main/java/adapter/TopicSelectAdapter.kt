/*
 * Shows topics as selectable names for a post, each paired with whether it is chosen. The adapter
 * never changes a choice itself: a tap only reports the row's position and pair. The selection
 * changes on screen once updateItem stores a new pair at that position, which redraws just that
 * row.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemPreviewTopicsForPostBinding

/** Topics to choose for a post, each with whether it is chosen (shown selected); a tap hands back its place and pair. */
class TopicSelectAdapter : RecyclerView.Adapter<TopicSelectAdapter.Holder>() {
    class Holder(val binding: ItemPreviewTopicsForPostBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<Pair<TopicDetail, Boolean>>()
    private var onItemClick: ((Int, Pair<TopicDetail, Boolean>) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, Pair<TopicDetail, Boolean>) -> Unit) { onItemClick = listener }

    fun setData(list: List<Pair<TopicDetail, Boolean>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, item: Pair<TopicDetail, Boolean>) {
        items[position] = item
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPreviewTopicsForPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvPreviewTopicName.text = holder.itemView.context.getString(R.string.topic_name_format, item.first.name)
        holder.binding.tvPreviewTopicName.isSelected = item.second
        // The position is read at tap time, and the tap is dropped when it is negative, as
        // bindingAdapterPosition is NO_POSITION (-1) for a holder no longer tied to this adapter.
        holder.itemView.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { onItemClick?.invoke(it, items[it]) } }
    }
}
