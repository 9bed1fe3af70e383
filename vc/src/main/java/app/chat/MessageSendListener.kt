/*
 * Passes IM send outcomes to the chat view model. On success the message goes to handleSendResult.
 * On failure it is marked with status 3 and posted on messageUpdateEvent. Null messages and
 * progress updates are ignored.
 */
package app.chat

import app.im.message.CommonUtils
import app.im.message.MessageSender.SendCallback
import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatViewModel

class MessageSendListener(private val model: ChatViewModel) : SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        if (message == null) {
            return
        }
        ChatViewModel.handleSendResult(model, message)
    }

    override fun onSendError(message: BaseMessage?, code: Int, error: String) {
        if (message == null) {
            return
        }
        message.status = 3
        CommonUtils.postValue(model.messageUpdateEvent, message)
    }

    override fun onProgress(progress: Int) {}
}
