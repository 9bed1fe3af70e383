/*
 * Turns the outcome of a gift pick in chat into effects on the chat view model. A success is
 * reported to statistics, sent as a live message and then handed to replyRecomMessage, while the
 * other handled codes surface as an error event or a toast.
 */
package app.chat

import app.gift.GiftUtil
import app.im.message.MessageSender
import app.im.model.BaseMessage
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean
import com.obnotro.vc.func.chat.ChatViewModel
import app.image.ToastUtils

/**
 * Code 0 reports and posts the gift, 1 posts error "15", 2 reports an error and shows a toast;
 * other codes do nothing.
 */
internal class GiftSelectListener constructor(private val model: ChatViewModel) :
    GiftUtil.GiftResultCallback {
    override fun onResult(code: Int, message: BaseMessage?, bean: GiftBean?) {
        when (code) {
            0 -> {
                // The gift id falls back to "0" when the message is not a CustomMessage or any
                // link down to data.id is null, so a plain BaseMessage reports "0".
                StatisticsReporter.reportGiftSent(
                    "1",
                    model.defaultUserId,
                    (message as? CustomMessage)?.giftBean?.data?.id?.toString() ?: "0",
                    model.targetUserId
                )
                // Code 0 assumes a non-null message.
                MessageSender.postLiveMessage(message!!)

                model.replyRecomMessage(message)
            }
            1 -> model.errorEvent.postValue("15")
            2 -> {
                // The failure is reported before the toast is shown.
                GiftUtil.reportGiftError()
                ToastUtils.instance.showToastRes(R.string.k7)
            }
        }
    }
}
