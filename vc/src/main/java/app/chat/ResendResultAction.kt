/*
 * Has the same body as PostResultAction. GuildApplyStatusHandler passes it for status 2043, and a
 * null result still sets sendEnabledEvent to false.
 */
package app.chat

import app.im.message.CommonUtils
import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * 消息更新完成：结束发送状态，有结果时推送更新后的消息。
 */
class ResendResultAction(
    private val viewModel: ChatViewModel
) : (BaseMessage?) -> Unit {

    override fun invoke(message: BaseMessage?) {
        CommonUtils.setLiveValue(viewModel.sendEnabledEvent, false)
        if (message != null) {
            CommonUtils.setLiveValue(viewModel.messageUpdateEvent, message)
        }
    }
}
