package app.chat

import app.im.message.MessageSender
import app.im.model.BaseMessage

/** The result of writing a guild application's data into its message: the changed message, or null when the IM refused. */
class ApplyDataCallback(private val onResult: (BaseMessage?) -> Unit) : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) = onResult(message)

    override fun onSendError(message: BaseMessage?, code: Int, desc: String) = onResult(null)

    override fun onProgress(progress: Int) {}
}
