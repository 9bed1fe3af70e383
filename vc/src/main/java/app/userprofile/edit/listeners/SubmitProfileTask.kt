/*
 * Suspending step that submits an image scan for a data URL and type, tagged with the current
 * user's gender.
 */
package app.userprofile.edit.listeners

import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.ImageScanRequest
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

suspend fun submitProfileTask(model: EditProfileViewModel, dataUrl: String, type: Int) {
    val repository = model.repository
    // Returns without submitting when no user profile is loaded.
    val profile = UserInfoMgr.getInstance().userProfile.value ?: return
    repository.submitImageScan(ImageScanRequest(dataUrl, type, profile.gender))
}
