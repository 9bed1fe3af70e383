/*
 * Reports the outcome of sending a gift message through GiftResultCallback.
 */
package app.gift

import app.im.message.MessageSender as MessageManager
import app.im.model.BaseMessage
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean

/**
 * 礼物发送监听器
 */
class GiftSendListener(
    private val message: CustomMessage,
    private val callback: GiftUtil.GiftResultCallback,
    private val gift: GiftBean
) : MessageManager.SendCallback {

    override fun onSendSuccess(baseMessage: BaseMessage?) {
        // On success the message status becomes 2, and the result code 0 is reported together with
        // the gift.
        message.status = 2
        callback.onResult(
            0,
            baseMessage,
            gift
        )
    }

    override fun onSendError(baseMessage: BaseMessage?, code: Int, error: String) {
        // The error code and text are dropped, and every send error is reported as 5 with no gift.
        callback.onResult(
            5,
            baseMessage,
            null
        )
    }

    override fun onProgress(progress: Int) {
        // Ignore
    }
}
