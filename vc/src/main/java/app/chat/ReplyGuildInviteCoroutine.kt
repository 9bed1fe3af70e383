package app.chat

import com.obnotro.im.bean.message.custom.TeamYayaGuildInviteBean
import com.obnotro.vc.bean.ReplyGuildInviteRequest
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * 向服务端提交对公会邀请的答复（同意/拒绝）。
 */
suspend fun replyGuildInviteCoroutine(
    viewModel: ChatViewModel,
    guildId: TeamYayaGuildInviteBean,
    approve: Boolean
) = viewModel.chatApi.replyGuildInvite(
    ReplyGuildInviteRequest(guildId.guildId, guildId.recordId, approve)
)
