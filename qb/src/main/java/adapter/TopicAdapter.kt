/*
 * Shows topics in two row kinds chosen by id. A topic whose id is -1 becomes a heading showing
 * only its name. Any other topic becomes a card with name, text, time of the last post and up to
 * four pictures. Rows are only ever appended, singly or as a batch, each with a matching insert
 * notify. Holder keeps the binding as the general ViewBinding type, and binding picks the fields
 * by checking which concrete binding it holds.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.ImageLoader
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ItemTopicListBinding
import com.lorrebex.qb.databinding.ItemTopicListTitleBinding
import com.lorrebex.qb.manager.AvatarUrls

/** The topic list: header rows (id -1, "Hot" or "More") and topic cards with their latest pictures; a tap opens the row. */
class TopicAdapter : RecyclerView.Adapter<TopicAdapter.Holder>() {
    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<TopicDetail>()
    private var onItemClick: ((TopicDetail) -> Unit)? = null

    fun setOnItemClickListener(listener: (TopicDetail) -> Unit) { onItemClick = listener }

    fun addItem(topic: TopicDetail) {
        items.add(topic)
        notifyItemInserted(items.size - 1)
    }

    fun addItems(topics: List<TopicDetail>) {
        val start = items.size
        items.addAll(topics)
        notifyItemRangeInserted(start, topics.size)
    }

    override fun getItemViewType(position: Int): Int = if (items[position].id == -1) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(if (viewType == 1) ItemTopicListTitleBinding.inflate(inflater, parent, false) else ItemTopicListBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val topic = items[position]
        when (val b = holder.binding) {
            is ItemTopicListTitleBinding -> b.tvTopicListHot.text = topic.name
            is ItemTopicListBinding -> {
                b.tvTopicListTitle.text = topic.name
                b.tvTopicListContent.text = topic.content
                b.tvTopicPostTime.text = DateUtil.formatTime(b.root.context, topic.lastPostTime, true)
                // The new tag is hidden on every card.
                ViewUtils.setVisible(b.tvTopicNewTag, false)
                // Each of the four picture slots is shown only when its pic is non-null, so a
                // topic with only pic1 and pic2 set shows two images and hides the other two.
                listOf(b.ivTopicListPicOne to topic.pic1, b.ivTopicListPicTwo to topic.pic2, b.ivTopicListPicThree to topic.pic3,
                    b.ivTopicListPicFour to topic.pic4).forEach { (view: ImageView, pic) ->
                    ViewUtils.setVisible(view, pic != null)
                    if (pic != null) ImageLoader.load(view, AvatarUrls.fullUrl(pic))
                }
            }
        }
        // Headings get the same listener, so tapping one also reaches onItemClick, with the
        // heading's topic.
        holder.itemView.setOnClickListener { onItemClick?.invoke(topic) }
    }
}
