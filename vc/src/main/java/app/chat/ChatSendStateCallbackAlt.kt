/*
 * Has the same body as ChatSendStateCallback. sendEnabledEvent goes false on every error and on a
 * non-null success. messageUpdateEvent receives the message only on that success, after the flag
 * is set, and a null success result changes nothing.
 */
package app.chat

import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * 发送回调：成功且有消息时结束发送状态并推送更新；失败时结束发送状态。
 */
class ChatSendStateCallbackAlt(
    private val viewModel: ChatViewModel
) : app.im.message.MessageSender.SendCallback {

    override fun onSendSuccess(message: app.im.model.BaseMessage?) {
        if (message != null) {
            CommonUtils.setLiveValue(viewModel.sendEnabledEvent, false)
            CommonUtils.setLiveValue(viewModel.messageUpdateEvent, message)
        }
    }

    override fun onProgress(progress: Int) {
    }

    override fun onSendError(message: app.im.model.BaseMessage?, code: Int, error: String) {
        CommonUtils.setLiveValue(viewModel.sendEnabledEvent, false)
    }
}
