/*
 * Success callback for a guild-invite reply. It records the decision as opType on the invite bean
 * and serializes the whole bean with Gson into the original IM message's custom element. It then
 * submits the message through MessageSender.modifyMessage with ChatSendCallback.
 */
package app.chat

import app.im.message.MessageSender as MessageManager
import app.image.GsonUtil
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * 公会邀请答复成功后：写入 opType，把邀请数据写回 IM 消息并提交修改。
 */
class GuildInviteReplyAction(
    private val isApprove: Boolean,
    private val messageBase: CustomMessage,
    private val viewModel: ChatViewModel
) : (EmptyResponse) -> Unit {

    override fun invoke(response: EmptyResponse) {
        if (isApprove) {
            messageBase.teamYayaGuildInviteBean?.data?.opType = 1
        } else {
            messageBase.teamYayaGuildInviteBean?.data?.opType = 2
        }
        // 序列化后的邀请数据写入原始消息的自定义元素
        val bytes = GsonUtil.gson()
            .toJson(messageBase.teamYayaGuildInviteBean)
            .toByteArray()
        // If originMessage or customElem is null, the bytes are dropped, yet modifyMessage still
        // runs.
        val elem = messageBase.originMessage?.customElem
        elem?.setData(bytes)
        MessageManager.modifyMessage(
            messageBase,
            ChatSendCallback(viewModel)
        )
    }
}
