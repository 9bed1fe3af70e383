/*
 * Routes the outcome of a message send. Success goes to the view model's result handler. Failure
 * may give back a pre-deducted video count, then republishes the message marked as failed. Null
 * messages and progress reports are ignored.
 */
package app.chat

import app.im.model.BaseMessage
import app.im.session.WalletManager
import com.obnotro.common.XLog
import com.obnotro.vc.func.chat.ChatViewModel
import app.im.message.CommonUtils
import app.im.message.MessageSender

class SendMessageCallback(private val viewModel: ChatViewModel) : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        message?.let { ChatViewModel.handleSendResult(viewModel, it) }
    }

    override fun onSendError(msg: BaseMessage?, code: Int, reason: String) {
        val safeMessage = msg
        if (safeMessage != null) {

            // The count is given back only when the session has pre-deduction turned on and this
            // message was paid.
            if (viewModel.chatSession?.preDeductEnabled == true && safeMessage.paid) {
                XLog.log("about_chat", "发送消息失败时返还预扣费")
                // Decrements and then clamps at zero, so a count of 0 becomes -1 and is reset to
                // 0. The balances are then republished.
                if (--WalletManager.videoCount < 0) {
                    WalletManager.videoCount = 0
                }
                WalletManager.publishBalances()
            }
            // mark the message as failed to send
            safeMessage.status = 3
            CommonUtils.updateValue(viewModel.messageUpdateEvent, safeMessage)
        }

    }

    override fun onProgress(progress: Int) {
        // No-op
    }
}
