/*
 * Feeds privilege items to a carousel: each holder is inflated from one layout and bound with the
 * item's icon, title and description, and the count is the size of the item list.
 */
package app.subs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ViewUtils
import app.image.setVisible
import subs.carousel.CarouselAdapterSource
import com.video.andr.R
import com.obnotro.subs.SubsHolder
import com.obnotro.subs.widget.SubsView

class SubsAdapter(
    private val items: List<SubsPrivileges.PrivilegeItem>
) : CarouselAdapterSource<SubsHolder> {

    /**
     * Set from outside; while it is null, type 6 items keep the title that SubsPrivileges gave
     * them.
     */
    var subsView: SubsView? = null

    override fun createViewHolder(parent: ViewGroup, viewType: Int): SubsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gj, parent, false)
        return SubsHolder(view)
    }

    override fun bindViewHolder(holder: SubsHolder, position: Int) {
        val item = items[position]
        holder.binding.ivIcon.setImageResource(item.iconRes)
        holder.binding.tvTitle.text = item.title
        // Hidden when the item's own title is empty; this is checked before any type 6 text is set
        // below.
        holder.binding.tvTitle.setVisible(item.title.isNotEmpty())
        holder.binding.tvDesc.text = item.desc
        // privilege 6 shows the free diamond amount of the selected plan
        if (item.type == 6) {
            // Example: with no selected plan data the title is formatted with 850, and with data
            // whose freeDiamond is 400 it is formatted with 400.
            subsView?.run {
                holder.binding.tvTitle.text =
                    ViewUtils.getFormattedString(R.string.xf, data?.freeDiamond ?: 850)
            }
        }
    }

    override fun getCount(): Int {
        return items.size
    }
}
