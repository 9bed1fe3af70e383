/*
 * Failure callback for a guild-apply request, given a numeric status and a message string. It
 * first sets sendEnabledEvent to false, then chooses a toast by status. Only 2043, 2045 and 2046
 * also pass the message to ChatViewModel.attachTeamApplyData, with ResendResultAction or
 * PostResultAction as the follow-up.
 */
package app.chat

import app.image.ResourceUtils
import app.image.ToastUtils
import app.im.message.CommonUtils
import com.video.andr.R
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.TeamYayaGuildApplyBean
import com.obnotro.vc.func.chat.ChatViewModel

/**
 * 公会申请处理失败时按错误码提示；部分错误码同时更新这条申请消息。
 */
class GuildApplyStatusHandler(
    private val viewModel: ChatViewModel,
    private val messageBase: CustomMessage,
    private val guildId: TeamYayaGuildApplyBean
) : (Int, String) -> Unit {

    override fun invoke(status: Int, message: String) {
        CommonUtils.setLiveValue(viewModel.sendEnabledEvent, false)
        // The Int is matched as its decimal string, so for example 2043 becomes "2043".
        when (status.toString()) {
            "2041" -> {
                ToastUtils.showToastRes(R.string.kj)
            }
            "2043" -> {
                // guildId's nickname fills the R.string.av format string.
                ToastUtils.showToast(
                    ResourceUtils.getFormattedString(R.string.av, guildId.nickname)
                )
                // opType is left unchanged here, unlike in the 2045/2046 branch.
                ChatViewModel.attachTeamApplyData(
                    viewModel,
                    messageBase,
                    ResendResultAction(viewModel)
                )
            }
            "2045", "2046" -> {
                // 申请已失效：标记 opType=3 后更新消息
                ToastUtils.showToastRes(R.string.aw)
                messageBase.teamYayaGuildApplyBean?.data?.opType = 3
                ChatViewModel.attachTeamApplyData(
                    viewModel,
                    messageBase,
                    PostResultAction(viewModel)
                )
            }
            else -> {
                // Any other status only shows a toast, and the message is not updated.
                ToastUtils.showToast(ResourceUtils.getFormattedString(R.string.rk))
            }
        }
    }
}
