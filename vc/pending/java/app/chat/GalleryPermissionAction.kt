package app.chat

import android.Manifest
import app.chat.room.controller.GalleryResultCallback
import app.image.PermissionUtils
import app.image.StorageManager
import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 申请相机权限，通过后按 requestCodeAlbum 打开相册。
 */
class GalleryPermissionAction(
    private val activity: ChatActivity
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * This asks for the CAMERA permission before opening the album, not a storage permission. The
     * false flag and requestCodeAlbum are passed through to GalleryResultCallback.
     */
    override fun invoke() {
        PermissionUtils.requestPermission(
            activity,
            CommonUtils.permissionList(Manifest.permission.CAMERA),
            callback = GalleryResultCallback(
                false,
                activity,
                StorageManager.getTempDir(),
                activity.requestCodeAlbum,
                SetRootPathAction(activity)
            )
        )
    }
}
