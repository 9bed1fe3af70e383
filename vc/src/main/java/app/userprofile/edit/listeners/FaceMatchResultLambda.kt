package app.userprofile.edit.listeners

import app.im.message.safeSetValue
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

/**
 * Delivers a face-match outcome. Loading is cleared first, then the pass flag and error code are
 * posted as a pair on faceMatchResult.
 */
class FaceMatchResultLambda(
    private val model: EditProfileViewModel,
) : (Boolean, Int) -> Unit {
    override fun invoke(isPassed: Boolean, errorCode: Int) {
        model.loading.safeSetValue(false)
        model.faceMatchResult.safeSetValue(Pair(isPassed, errorCode))
    }
}
