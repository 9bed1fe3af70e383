package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.SessionInfo
import com.lorrebex.libs.net.SignDay
import com.lorrebex.libs.utils.ScreenUtils

/** The sign-in week's cells: day number and reward; only today's unsigned cell can be tapped. */
class DailySignAdapter(private val info: SessionInfo) : RecyclerView.Adapter<DailySignAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    val days = ArrayList<SignDay>()
    private var onDayClick: ((Int) -> Unit)? = null

    fun setDays(list: List<SignDay>) {
        days.clear()
        days.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnDayClickListener(listener: (Int) -> Unit) {
        onDayClick = listener
    }

    // the names the task center calls them by
    fun setOnDayClick(listener: (Int) -> Unit) = setOnDayClickListener(listener)

    fun setItems(list: List<SignDay>) = setDays(list)

    fun getItems(): List<SignDay> = days

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        gravity = Gravity.CENTER
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(72))
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val day = days[position]
        holder.text.text = "${day.day}\n${day.reward.orEmpty()} x${day.amount}"
        val today = day.day == info.currentDay && !day.signed
        holder.text.isSelected = day.signed
        holder.text.isEnabled = today
        holder.text.setOnClickListener { if (today) onDayClick?.invoke(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = days.size
}
