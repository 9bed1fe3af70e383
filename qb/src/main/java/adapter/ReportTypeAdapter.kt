/*
 * Shows report reasons as selectable tags and keeps single selection itself. A tap rewrites the
 * whole list so that only the tapped entry is marked and redraws every row. It then passes the
 * tapped index and its updated triple to the listener, which does nothing until one is set.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.qb.databinding.ItemReportTypeBinding

/** Report reasons as tags: (key, label, selected); a tap selects one and reports its index and item. */
class ReportTypeAdapter : RecyclerView.Adapter<ReportTypeAdapter.Holder>() {
    class Holder(val binding: ItemReportTypeBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<Triple<String, String, Boolean>>()
    private var onClick: (Int, Triple<String, String, Boolean>) -> Unit = { _, _ -> }

    fun setData(list: List<Triple<String, String, Boolean>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (Int, Triple<String, String, Boolean>) -> Unit) {
        onClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemReportTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvReportTypeItem.text = item.second
        holder.binding.tvReportTypeItem.isSelected = item.third
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // Triples are immutable, so each one is replaced by a copy; tapping index 2 of four
            // gives the selected flags false, false, true, false.
            for (i in items.indices) items[i] = items[i].copy(third = i == index)
            notifyDataSetChanged()
            onClick(index, items[index])
        }
    }
}
