package app.userprofile.edit.listeners

import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

/**
 * Callback that makes the edit-profile activity apply the avatar change through applyAvatarChange.
 */
class EditProfileRefreshLambda(
    private val activity: EditProfileActivity,
) : () -> Unit {
    override fun invoke() {
        activity.applyAvatarChange()
    }
}
