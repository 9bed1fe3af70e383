/*
 * Starts a profile save on the activity's view model, passing the avatars its adapter reports for
 * upload.
 */
package app.userprofile.edit.listeners

import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

class SubmitAvatarsAction(private val activity: EditProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.saveProfile(activity.avatarAdapter.getUploadAvatars())
    }
}
