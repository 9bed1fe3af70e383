/*
 * Handles the private-photo check response. Sending is disabled first. Status 0 asks the UI for a
 * gift through giftEvent with the message and gift. Status 1 marks the photo unlocked and saves
 * the message with FileSendCallbackFallback.
 */
package app.chat

import app.im.message.CommonUtils
import app.im.message.MessageSender
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.bean.CheckPrivateGiftResponse
import com.obnotro.vc.func.chat.ChatViewModel

internal class CheckPrivateGiftHandler(
    private val model: ChatViewModel,
    private val message: FileMessage
) : (CheckPrivateGiftResponse) -> Unit {
    override fun invoke(it: CheckPrivateGiftResponse) {
        CommonUtils.postValue(model.sendEnabledEvent, false)
        when {
            // 0:已配置价格，未解锁
            it.photoStatus == 0 -> CommonUtils.postValue(model.giftEvent, message to it.gift)
            // 1:已解锁
            it.photoStatus == 1 -> {
                message.setPrivateUnlock()
                MessageSender.modifyMessage(message, FileSendCallbackFallback(model, message))
            }
        }
    }
}
