/*
 * Clears the loading flag and sets errorCode to 3 on the other-login view model.
 */
package app.login

import app.im.message.updateValue
import com.obnotro.vc.func.login.OtherLoginViewModel

class OtherLoginResetStateAction(
    val model: OtherLoginViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.loading.updateValue(false)
        model.errorCode.updateValue(3)
    }
}
