/*
 * Suspending call that sends the view model's current request through its repository's
 * updateUserProfile.
 */
package app.userprofile.edit.listeners

import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

class SaveProfileCoroutine(private val viewModel: EditProfileViewModel) {
    suspend fun run() = viewModel.repository.updateUserProfile(viewModel.request)
}
