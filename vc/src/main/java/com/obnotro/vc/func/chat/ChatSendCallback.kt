package com.obnotro.vc.func.chat

import app.im.message.MessageSender
import app.im.model.BaseMessage

class ChatSendCallback(private val activity: ChatActivity) : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        // Status 2 is set on the message before it is added to the view model; send errors are
        // ignored.
        message?.status = 2
        activity.viewModel.addMessage(message)
    }

    override fun onSendError(message: BaseMessage?, code: Int, error: String) {}
    override fun onProgress(progress: Int) {}
}
