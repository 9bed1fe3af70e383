package app.chat

import android.Manifest
import app.chat.room.controller.VideoCaptureCallback
import app.image.PermissionUtils
import app.image.StorageManager
import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatActivity

/**
 * Asks for the camera, then has the camera record a video (VideoCaptureCallback) under
 * requestCodeAlbum; its file's path is kept as pendingAlbumPath.
 */
class GalleryPermissionAction(
    private val activity: ChatActivity
) : () -> Unit {

    /** The false flag leaves the video's length unlimited. */
    override fun invoke() {
        PermissionUtils.requestPermission(
            activity,
            CommonUtils.permissionList(Manifest.permission.CAMERA),
            listener = VideoCaptureCallback(
                false,
                activity,
                StorageManager.getTempDir(),
                activity.requestCodeAlbum,
                SetRootPathAction(activity)
            )
        )
    }
}
