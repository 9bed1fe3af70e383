/*
 * Binds a moment's topics into chips whose root view is itself the TextView, and sends a tap on
 * any chip to one optional callback with that chip's topic.
 */
package adapter

import android.view.View
import android.widget.TextView
import com.lorrebex.libs.base.BaseRecyclerAdapter
import com.lorrebex.libs.base.BaseViewHolder
import com.lorrebex.libs.net.Topic
import com.lorrebex.qb.R

/** A moment's topics as "#name" chips; a tap opens the topic. */
class TopicsAdapter : BaseRecyclerAdapter<Topic>() {
    private var onTopicClick: ((Topic) -> Unit)? = null

    fun setOnTopicClickListener(listener: (Topic) -> Unit) { onTopicClick = listener }

    fun replaceItems(topics: List<Topic>) = setData(topics)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_moment_topic

    /**
     * The cast needs the root of item_moment_topic to be a TextView; a layout with any other root
     * would throw here.
     */
    override fun onBindData(position: Int, bean: Topic, holder: BaseViewHolder, payloads: List<Any>) {
        (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.topic_name_format, bean.name)
        holder.itemView.setOnClickListener(holder)
    }

    override fun onItemClick(position: Int, holder: BaseViewHolder, view: View) {
        onTopicClick?.invoke(data[position])
    }
}
