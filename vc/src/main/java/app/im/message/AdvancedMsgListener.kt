/*
 * Turns incoming IM SDK events into app message objects and hands them to every listener
 * registered with MessageSender. For new and modified messages, the element type picks a
 * BaseMessage subclass, which fills itself from the raw SDK message via convertIMMessage. Read
 * receipts become a list of MessageConstants, one entry per receipt.
 */
package app.im.message

import im.message.MessageConstants
import im.message.TextMessage
import app.im.model.BaseMessage
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.im.bean.message.SoundMessage
import com.obnotro.im.bean.message.custom.CustomMessage

class AdvancedMsgListener: V2TIMAdvancedMsgListener() {
    /**
     * 收到新消息
     */
    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        super.onRecvNewMessage(msg)
        msg?.let {
            // Element types other than text, sound, file and custom give null, and listeners are
            // still called with that null.
            val message : BaseMessage? = when(it.elemType){
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {TextMessage()}
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {SoundMessage()}
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {FileMessage()}
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {CustomMessage()}
                else -> {null}
            }
            message?.convertIMMessage(it)
            XLog.log("about_im", "收到新的消息: $message")
            // Listeners run in registration order, and all of them receive the same converted
            // instance.
            MessageSender.getListeners().forEach { l -> l.onNewMessage(message) }
        }

    }

    /**
     * 收到消息修改
     */
    override fun onRecvMessageModified(msg: V2TIMMessage) {
        super.onRecvNewMessage(msg)
        val message : BaseMessage? = when(msg.elemType){
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {TextMessage()}
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {SoundMessage()}
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {FileMessage()}
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {CustomMessage()}
            else -> {null}
        }
        // Uses the same type mapping as new messages, so an edited message arrives as a fresh
        // object rather than as a change to one a listener already holds.
        message?.convertIMMessage(msg)
        XLog.log("about_im", "收到新的修改消息: $message")
        MessageSender.getListeners().forEach { l -> l.onMessageModified(message) }
    }

    /**
     * 收到已读回执
     */
    override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>) {
        super.onRecvC2CReadReceipt(receiptList)
        val list = mutableListOf<MessageConstants>()
        receiptList.forEach {
            val m = MessageConstants()
            // 回执的时间戳与用户ID未保存到实体中
            it.timestamp
            it.userID
            list.add(m)
        }
        // Every listener gets the same list, whose size equals the number of receipts.
        MessageSender.getListeners().forEach { it.onReadReceipts(list) }
    }
}
