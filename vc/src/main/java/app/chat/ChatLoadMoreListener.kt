/*
 * Loads older chat history when the list is scrolled up. With pendingMessage as the anchor, it
 * asks MessageSender for 50 one-to-one messages, and LoadMessagesCallback receives them; without
 * an anchor, nothing happens.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.widget.SlipMoreRecyclerView
import app.im.message.MessageSender as MessageManager

/**
 * 上滑加载更多回调：以 pendingMessage 为起点拉取 50 条历史消息。
 */
class ChatLoadMoreListener(private val activity: ChatActivity) : SlipMoreRecyclerView.OnLoadMoreListener {
    override fun onLoadMore() {
        val vm = activity.viewModel
        val lastMsg = vm.pendingMessage ?: return
        MessageManager.fetchC2CHistory(
            vm.targetUserId,
            50,
            lastMsg,
            LoadMessagesCallback(vm),
        )
    }
}
