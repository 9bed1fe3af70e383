/*
 * Runs once a message has been handed off. It turns sending off, then, if the message is non-null,
 * publishes it as a message update.
 */
package app.chat

import app.im.message.CommonUtils
import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatViewModel

class ClearInputAction(private val viewModel: ChatViewModel) : (BaseMessage?) -> Unit {
    override fun invoke(message: BaseMessage?) {
        CommonUtils.updateValue(viewModel.sendEnabledEvent, false)
        message?.let { CommonUtils.updateValue(viewModel.messageUpdateEvent, it) }
    }
}
