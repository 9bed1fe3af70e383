/*
 * Writes fetched profiles into a list of conversations and then passes that list to every
 * ImSyncHub listener.
 */
package app.im.message

import app.im.model.Conversation
import im.user.UserInfo

class ConversationUsersCallback(
    private val conversations: ArrayList<Conversation>
) : ImValueCallback<List<UserInfo>?> {

    override fun onSuccess(data: List<UserInfo>?) {
        // Only the first conversation whose userId matches gets each profile; profiles matching
        // none are skipped.
        data?.forEach { user ->
            conversations.find { it.userId == user.userId }?.applyUserInfo(user)
        }
        ImSyncHub.listeners.forEach {
            it.onConversationsChanged(conversations)
        }
    }

    /**
     * Errors are ignored, so listeners hear nothing for this update.
     */
    override fun onError(code: Int, error: String) = Unit
}
