/*
 * Writes a picked album path into the chat activity's pending album field.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity

internal class PendingAlbumPathSetter(
    private val activity: ChatActivity
) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.pendingAlbumPath = path
    }
}
