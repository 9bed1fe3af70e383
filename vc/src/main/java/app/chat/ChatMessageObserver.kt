/*
 * Registered as a lifecycle Observer of BaseMessage values for ChatActivity. Each message is
 * appended to the adapter's list, and then the RecyclerView is scrolled to its end only if the
 * user was already near the bottom.
 */
package app.chat

import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 收到新消息时追加到列表；若当前已接近底部则滚到最新。
 */
class ChatMessageObserver(
    private val activity: ChatActivity
) : androidx.lifecycle.Observer<BaseMessage> {

    override fun onChanged(message: BaseMessage) {
        activity.contentAdapter?.let { adapter ->
            adapter.messages.add(message)
            // This notifies at size - 1, which is the index of the
            // appended item.
            adapter.notifyItemInserted(adapter.messages.size - 1)
        }

        val rv = activity.binding.rvChat
        val lm = rv.getLayoutManager() as androidx.recyclerview.widget.LinearLayoutManager
        val last = lm.findLastVisibleItemPosition()
        // The cutoff is five below the item count. For example, 20 items give 15, so last visible
        // positions 16 to 19 scroll and 15 or less keep the current view.
        val adapterItemCount = rv.getAdapter()!!.itemCount - 5
        if (last > adapterItemCount) {
            rv.scrollToBottom()
        }
    }
}
