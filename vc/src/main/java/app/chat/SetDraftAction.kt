/*
 * Stores the given path as the chat screen's pending camera path.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity

class SetDraftAction(private val activity: ChatActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.pendingCameraPath = path
    }
}
