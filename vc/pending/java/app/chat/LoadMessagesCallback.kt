package app.chat

import app.im.message.CommonUtils
import app.im.message.ImValueCallback
import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * Older-history page: pendingMessage is taken before filtering, as in the initial load.
 */
class LoadMessagesCallback(private val viewModel: ChatViewModel) : ImValueCallback {
    override fun onSuccess(result: Any?) {
        // Unchecked cast; a non-list result throws here.
        val list = result as List<BaseMessage>
        viewModel.pendingMessage = list.lastOrNull()
        val withDraft = viewModel.filterMessageList(list)
        CommonUtils.updateValue(viewModel.historyListEvent, withDraft)
    }

    override fun onError(code: Int, error: String?) {
    }
}
