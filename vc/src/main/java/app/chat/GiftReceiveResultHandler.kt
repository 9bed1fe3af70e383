/*
 * Reacts to the result code of accepting a gift message. Codes 0 and 3 both set the gift's recv
 * flag, serialize the gift bean back into the message's custom element bytes and save the changed
 * message through MessageSender, each with a different callback. Only code 0 also reports a gift
 * statistics event. Code 4 shows an expiry toast, and every code other than 0 and 3 posts false to
 * sendEnabledEvent.
 */
package app.chat

import app.image.GsonUtil
import app.image.ToastUtils
import app.im.message.CommonUtils
import app.im.message.MessageSender
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.vc.func.chat.ChatViewModel

class GiftReceiveResultHandler(
    private val message: CustomMessage,
    private val model: ChatViewModel
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        when (result) {
            3 -> {
                XLog.log(model!!.logTag, "接受礼物失败:已经收到")
                // recv is set before serializing so the stored JSON carries it, and a null
                // giftBean or data throws here.
                message.giftBean?.data!!.recv = true
                val updatedText = GsonUtil.gson().toJson(message.giftBean)
                message!!.originMessage!!.customElem.data = updatedText.toByteArray()
                MessageSender.modifyMessage(message, ChatSendStateCallbackAlt(model))
            }

            4 -> {
                XLog.log(model!!.logTag, "接受礼物失败:已经过期")
                ToastUtils.showToastRes(R.string.k8)
                CommonUtils.postValue(model!!.sendEnabledEvent, false)
            }

            0 -> {
                // Same update as code 3, so the saved message shows the gift as received.
                message.giftBean?.data!!.recv = true
                val updatedText = GsonUtil.gson().toJson(message.giftBean)
                message!!.originMessage!!.customElem.data = updatedText.toByteArray()
                message.originMessage?.isRead
                MessageSender.modifyMessage(message, ChatSendStateCallback(model))
                // The gift id falls back to "0" when the bean, its data or its id is null.
                StatisticsReporter.reportGiftSent("2", model!!.defaultUserId, (message?.giftBean?.data?.id?.toString() ?: "0").toString(), model!!.targetUserId)
            }

            else -> {
                // Unknown codes are only logged, and sending is turned off.
                XLog.log(model!!.logTag, "接受礼物失败:" + result)
                CommonUtils.postValue(model!!.sendEnabledEvent, false)
            }
        }
    }

}
