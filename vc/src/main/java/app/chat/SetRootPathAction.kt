/*
 * VideoCaptureCallback, created in GalleryPermissionAction, supplies the path. Each call
 * overwrites pendingAlbumPath.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity

/**
 * 记下选图返回的路径。
 */
class SetRootPathAction(
    private val activity: ChatActivity
) : (String) -> Unit {

    override fun invoke(path: String) {
        activity.pendingAlbumPath = path
    }
}
