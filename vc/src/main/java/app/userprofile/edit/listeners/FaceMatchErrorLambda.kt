package app.userprofile.edit.listeners

import app.im.message.safeSetValue
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

/**
 * Error callback for face matching that posts a failed result with code -1 and clears loading. It
 * drops the incoming code and message.
 */
class FaceMatchErrorLambda(
    private val model: EditProfileViewModel,
) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, message: String) {
        model.faceMatchResult.safeSetValue(Pair(false, -1))
        model.loading.safeSetValue(false)
    }
}
