/*
 * Adapts one nullable-message callback to the sender's callback interface. Success forwards the
 * sent message, any error forwards null, and progress updates are ignored.
 */
package app.chat

import app.im.message.MessageSender as MessageManager
import app.im.model.BaseMessage

internal class SendCallbackAdapter(
    private val callback: (BaseMessage?) -> Unit
) : MessageManager.SendCallback {
    override fun onProgress(progress: Int) {
    }

    override fun onSendSuccess(message: BaseMessage?) {
        callback(message)
    }

    override fun onSendError(message: BaseMessage?, code: Int, error: String) {
        callback(null)
    }
}
