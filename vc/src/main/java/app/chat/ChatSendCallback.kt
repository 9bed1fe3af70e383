package app.chat

import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * 发送回调：结束发送状态，成功且有消息时推送更新。
 */
class ChatSendCallback(
    private val viewModel: ChatViewModel
) : app.im.message.MessageSender.SendCallback {

    /**
     * The sending state is always cleared. The update is pushed only when the message is not null.
     */
    override fun onSendSuccess(base: app.im.model.BaseMessage?) {
        CommonUtils.setLiveValue(viewModel.sendEnabledEvent, false)
        if (base != null) {
            CommonUtils.setLiveValue(viewModel.messageUpdateEvent, base)
        }
    }

    override fun onProgress(progress: Int) {
    }

    /**
     * A failure only clears the sending state, and the error code and message are dropped.
     */
    override fun onSendError(base: app.im.model.BaseMessage?, code: Int, msg: String) {
        CommonUtils.setLiveValue(viewModel.sendEnabledEvent, false)
    }
}
