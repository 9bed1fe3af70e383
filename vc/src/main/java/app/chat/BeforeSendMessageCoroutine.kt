/*
 * Unblocks the chat's target profile, doing nothing when userMoreViewModel is null.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatViewModel

suspend fun beforeSendMessage(viewModel: ChatViewModel) {
    viewModel!!.userMoreViewModel?.unBlock(viewModel!!.targetProfile!!.id)
}
