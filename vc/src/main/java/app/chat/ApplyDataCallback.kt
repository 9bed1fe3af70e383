package app.chat

import app.im.message.MessageSender
import app.im.model.BaseMessage

/** The result of writing a guild application's data into its message: true once the IM has changed it. */
class ApplyDataCallback(private val onResult: (Boolean) -> Unit) : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) = onResult(true)

    override fun onSendError(message: BaseMessage?, code: Int, desc: String) = onResult(false)

    override fun onProgress(progress: Int) {}
}
