/*
 * Requests the camera permission for the edit-profile activity. The request gets a
 * PhotoCaptureCallback built from the storage photo directory, the value 100333 and a handler that
 * records the photo path on the activity.
 */
package app.userprofile.edit.listeners

import android.Manifest
import app.image.PermissionUtils
import app.image.StorageManager
import app.chat.room.controller.PhotoCaptureCallback
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class EditProfileCameraPermissionLambda(
    private val activity: EditProfileActivity,
) : () -> Unit {
    override fun invoke() {
        val directory = StorageManager.getPhotoDir()
        val onPhotoTaken = EditProfileAvatarPathLambda(activity)
        val permissions = listOf(Manifest.permission.CAMERA)
        val callback = PhotoCaptureCallback(
            activity,
            directory,
            100333,
            onPhotoTaken,
        )
        // The callback is passed by name, so requestPermissions keeps its defaults for the other
        // parameters.
        PermissionUtils.requestPermissions(activity, permissions, callback = callback)
    }
}
