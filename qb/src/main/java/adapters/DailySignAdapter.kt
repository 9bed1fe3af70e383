/*
 * Binds the sign-in days into cells and marks the day that can be claimed by comparing each day
 * with the current day held by the SessionInfo given at construction. Only that cell is enabled
 * and answers a tap, reporting its adapter position to the optional listener. setItems,
 * setOnDayClick and getItems are other names for setDays, setOnDayClickListener and days.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.SessionInfo
import com.lorrebex.libs.net.SignDay
import com.lorrebex.libs.utils.setVisible2
import com.lorrebex.qb.databinding.ItemDailySignInBinding

/** The sign-in week's cells: day number and reward; only today's unsigned cell can be tapped. */
class DailySignAdapter(private val info: SessionInfo) : RecyclerView.Adapter<DailySignAdapter.Holder>() {
    class Holder(val binding: ItemDailySignInBinding) : RecyclerView.ViewHolder(binding.root)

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemDailySignInBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val day = days[position]
        // A day is today's claimable cell only when it matches info.currentDay and is not yet
        // signed; once signed, it loses both the highlight and the tap.
        val today = day.day == info.currentDay && !day.signed
        with(holder.binding) {
            tvDailySignDayNum.text = day.day.toString()
            ivSignStars.contentDescription = day.reward.orEmpty()
            tvSignInStarNumber.text = "x${day.amount}"
            ivSignInStatus.setVisible2(day.signed)
            ivDailySignTodayBg.setVisible2(today)
            ivDailySignTodayStarsBg.setVisible2(today)
            // The last-day background follows position, so it marks whichever cell is last in the
            // list.
            ivDailySignLastDayBg.setVisible2(position == days.size - 1)
            root.isSelected = day.signed
            root.isEnabled = today
            root.setOnClickListener { if (today) onDayClick?.invoke(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = days.size
}
