/*
 * Send callback that reports a finished file message on the view model's fileEvent. It prefers the
 * message the sender returns and falls back to the one it was built with.
 */
package app.chat

import app.im.message.CommonUtils
import app.im.message.MessageSender as MessageManager
import app.im.model.BaseMessage
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.func.chat.ChatViewModel

internal class FileSendCallback(
    private val model: ChatViewModel,
    private val message: FileMessage
) : MessageManager.SendCallback {
    override fun onSendSuccess(it: BaseMessage?) {
        val msg = if (it is FileMessage) it else message
        CommonUtils.postValue(model.fileEvent, msg)
    }

    override fun onProgress(it: Int) {
        Unit
    }

    override fun onSendError(it: BaseMessage?, code: Int, error: String) {
        Unit
    }
}
