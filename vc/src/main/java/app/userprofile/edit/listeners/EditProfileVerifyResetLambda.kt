package app.userprofile.edit.listeners

import com.obnotro.vc.func.userprofile.edit.EditProfileActivity

/**
 * Callback that sets verifyState on the view model's request object back to 0.
 */
class EditProfileVerifyResetLambda(
    private val activity: EditProfileActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.request.verifyState = 0
    }
}
