/*
 * First callback given to loginAndReport by the success handler; sets pairResult to (true, false)
 * and numberResult to 3.
 */
package app.login

import app.im.message.updateValue as update
import com.obnotro.vc.func.login.LoginVCViewModel

class LoginVCResetStateAction(
    val model: LoginVCViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.pairResult.update(Pair(true, false))
        model.numberResult.update(3)
    }
}
