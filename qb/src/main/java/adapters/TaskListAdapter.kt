/*
 * Shows headings and tasks in one list, each row's view type taken straight from its ListItem's
 * type. Rows use a plain anonymous view holder, and every bind re-binds the row's view to the
 * matching binding class before filling it. A tap on a task's button goes to onActionClick, and a
 * tap anywhere else on the task row goes to onItemClick. Both callbacks are optional and are
 * rebound with the current task on each bind.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.ConversationInfo
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ItemDailyTaskBinding
import com.lorrebex.qb.databinding.ItemDailyTaskTitleBinding
import reward.RewardHelper

/** The task center's list: headings (type 0, a String) and tasks (type 1, a [ConversationInfo]) with their reward and button. */
class TaskListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** A row: a heading (type 0, [title]) or a task (type 1, [data]). */
    class ListItem<T>(val type: Int, val data: T?, val title: String? = null) {
        /**
         * Builds a heading row: data is null and only title is set.
         */
        constructor(type: Int, title: String) : this(type, null, title)
    }

    private val items = ArrayList<ListItem<*>>()
    private var onItemClick: ((ConversationInfo) -> Unit)? = null
    private var onActionClick: ((ConversationInfo) -> Unit)? = null

    fun setItems(list: List<ListItem<*>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (ConversationInfo) -> Unit) {
        onItemClick = listener
    }

    fun setOnActionClick(listener: (ConversationInfo) -> Unit) {
        onActionClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 inflates the heading layout and every other type inflates the task layout, so
        // onBindViewHolder must split the types the same way.
        val root = if (viewType == 0) ItemDailyTaskTitleBinding.inflate(inflater, parent, false).root else ItemDailyTaskBinding.inflate(inflater, parent, false).root
        return object : RecyclerView.ViewHolder(root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item.type == 0) {
            ItemDailyTaskTitleBinding.bind(holder.itemView).tvTitle.text = item.title
            return
        }
        val task = item.data as ConversationInfo
        val b = ItemDailyTaskBinding.bind(holder.itemView)
        b.tvTaskTitle.text = task.getName()
        b.tvTaskSecTitle.text = task.getDesc()
        // Only the first reward is shown, and a task with no rewards shows empty text.
        val reward = task.getRewards().firstOrNull()
        b.tvTaskStarsValue.text = reward?.let { RewardHelper.getCountText(it) } ?: ""
        ViewUtils.setVisible(b.ivTaskAccomplished, task.isRewardReceived())
        // The button and the accomplished mark never show together: once the reward is received
        // only the mark shows, and before that the button reads claim when the task is completed
        // and go otherwise.
        ViewUtils.setVisible(b.tvTaskButton, !task.isRewardReceived())
        b.tvTaskButton.setText(if (task.isCompleted()) R.string.task_claim else R.string.task_go)
        b.tvTaskButton.setOnClickListener { onActionClick?.invoke(task) }
        b.root.setOnClickListener { onItemClick?.invoke(task) }
    }
}
