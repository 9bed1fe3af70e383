package app.userprofile.edit.listeners

import android.Manifest
import app.chat.room.controller.PhotoCaptureCallback
import app.im.message.CommonUtils
import app.image.PermissionUtils
import app.image.StorageManager
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

/**
 * Camera choice of the photo dialog: once the camera permission is granted, captures into the
 * photo directory under request code 100333 and remembers the file in cameraPhotoPath.
 */
class CameraClickListener(private val activity: EditProfileActivity) : () -> Unit {
    override fun invoke() {
        PermissionUtils.requestPermission(
            activity,
            CommonUtils.toPermissionList(Manifest.permission.CAMERA),
            listener = PhotoCaptureCallback(activity, StorageManager.getPhotoDir(), 100333) { activity.cameraPhotoPath = it }
        )
    }
}
