/*
 * Suspending step that builds a face-match request from a data URL and verify type and submits it
 * through the edit-profile repository, returning its result.
 */
package app.userprofile.edit.listeners

import com.obnotro.vc.bean.AsyncFaceMatchRequest
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

suspend fun asyncFaceMatchCoroutine(model: EditProfileViewModel, dataUrl: String, verifyType: String) =
    model.repository.submitAsyncFaceMatch(AsyncFaceMatchRequest(dataUrl, verifyType))
