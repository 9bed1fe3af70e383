package app.userprofile.edit.listeners

import app.im.message.safeSetValue
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

/**
 * Callback that posts the message captured at construction, paired with true, on the view model's
 * errorMessage and ignores its Unit argument.
 */
class SubmitErrorHandler(
    private val model: EditProfileViewModel,
    private val message: String,
) : (Unit) -> Unit {
    override fun invoke(voidValue: Unit) {
        model.errorMessage.safeSetValue(Pair(true, message))
    }
}
