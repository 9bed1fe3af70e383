package app.chat

import app.chat.room.controller.PhotoCaptureCallback
import app.image.PermissionUtils
import app.image.StorageManager
import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 申请相机权限，通过后按 requestCodeCamera 打开相机。
 */
class CameraPermissionAction(
    private val activity: ChatActivity
) : () -> Unit {

    override fun invoke() {
        // The permission callback keeps the temp dir and requestCodeCamera, so the capture result
        // can be matched when it comes back to the activity.
        PermissionUtils.requestPermission(
            activity,
            CommonUtils.permissionList("android.permission.CAMERA"),
            listener = PhotoCaptureCallback(
                activity,
                StorageManager.getTempDir(),
                activity.requestCodeCamera,
                SetDraftAction(activity)
            )
        )
    }
}
