/*
 * Handles a page of older messages. The last raw message becomes the pending message, and the
 * filtered list is published as history. Errors are ignored.
 */
package app.chat

import app.im.message.CommonUtils
import app.im.message.ImValueCallback
import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatViewModel

class LoadMessagesCallback(private val viewModel: ChatViewModel) : ImValueCallback<List<BaseMessage>> {
    override fun onSuccess(result: List<BaseMessage>) {
        val list = result
        // This overwrites the pending message set by InitChatCallback, taking it from the
        // unfiltered list.
        viewModel.pendingMessage = list.lastOrNull()
        val withDraft = ChatViewModel.filterMessageList(viewModel, list)
        CommonUtils.updateValue(viewModel.historyListEvent, withDraft)
    }

    override fun onError(code: Int, error: String) {
    }
}
