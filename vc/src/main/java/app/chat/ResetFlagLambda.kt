/*
 * Error callback that ignores the code and message and disables sending by pushing false to the
 * send-enabled event.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatViewModel
import app.im.message.CommonUtils

internal class ResetFlagLambda(
    private val viewModel: ChatViewModel
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        CommonUtils.setValue(viewModel.sendEnabledEvent, false)
    }
}
