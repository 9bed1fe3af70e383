/*
 * On a checkbox change, disables the model's button and writes the checked state into its loading
 * flag.
 */
package app.login

import app.im.message.updateValue as update
import com.obnotro.vc.func.login.LoginPhoneViewModel

class LoginPhoneAgreementToggleAction(
    val model: LoginPhoneViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        model.buttonEnabled.update(false)
        model.loading.update(isChecked)
    }
}
