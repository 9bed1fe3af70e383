package app.chat

import app.im.message.MessageManager
import app.image.LazyImageHolder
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
) : kotlin.jvm.functions.Function1<EmptyResponse, Unit> {

    /**
     * opType is set in the bean before it is serialised, so the JSON written below carries 1 for
     * approval and 2 for rejection.
     */
    override fun invoke(response: EmptyResponse) {
        if (isApprove) {
            messageBase.getTeamYayaGuildInviteBean()?.getData()?.setOpType(1)
        } else {
            messageBase.getTeamYayaGuildInviteBean()?.getData()?.setOpType(2)
        }
        // 序列化后的邀请数据写入原始消息的自定义元素
        val bytes = LazyImageHolder.getInstance()
            .toJson(messageBase.getTeamYayaGuildInviteBean())
            .toByteArray()
        // If there is no origin message or custom element, the bytes are dropped, but the modify
        // call still runs.
        val elem = messageBase.getOriginMessage()?.getCustomElem()
        elem?.setData(bytes)
        MessageManager.modifyMessage(
            messageBase,
            ChatSendCallback(viewModel)
        )
    }
}
