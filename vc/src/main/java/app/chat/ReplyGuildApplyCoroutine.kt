/*
 * Sends an approve or reject reply to a guild application, keyed by the bean's record ID, through
 * the chat API.
 */
package app.chat

import com.obnotro.im.bean.message.custom.TeamYayaGuildApplyBean
import com.obnotro.vc.bean.ReplyGuildApplyRequest
import com.obnotro.vc.func.chat.ChatViewModel

class ReplyGuildApplyCoroutine(
    private val viewModel: ChatViewModel,
    private val bean: TeamYayaGuildApplyBean,
    private val agree: Boolean,
) {

    /**
     * Must run inside a coroutine. It returns the API's raw result, and exceptions propagate to
     * the caller.
     */
    suspend operator fun invoke(): Any? {
        return viewModel.chatApi.approveGuildApplication(ReplyGuildApplyRequest(bean.recordId, agree))
    }
}
