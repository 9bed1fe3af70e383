/*
 * Stores the received path in the activity's cameraPhotoPath; the camera permission flow passes it
 * as the photo-taken handler.
 */
package app.userprofile.edit.listeners

import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class EditProfileAvatarPathLambda(
    private val activity: EditProfileActivity,
) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.cameraPhotoPath = path
    }
}
