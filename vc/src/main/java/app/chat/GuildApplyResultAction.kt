/*
 * Success callback for a guild-apply request. It edits opType in place on the CustomMessage's
 * apply data, then hands that same message to ChatViewModel.attachTeamApplyData with
 * ClearInputAction as the follow-up.
 */
package app.chat

import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * 公会申请处理成功后：按同意/拒绝写入 opType，再更新这条消息。
 */
class GuildApplyResultAction(
    private val isApprove: Boolean,
    private val messageBase: CustomMessage,
    private val viewModel: ChatViewModel
) : (EmptyResponse) -> Unit {

    override fun invoke(response: EmptyResponse) {
        // Null data skips the opType write but not the update below.
        val data = messageBase.teamYayaGuildApplyBean?.data
        if (isApprove) {
            data?.opType = 1     // 同意
        } else {
            data?.opType = 2     // 拒绝
        }

        ChatViewModel.attachTeamApplyData(
            viewModel,
            messageBase,
            ClearInputAction(viewModel)
        )
    }
}
