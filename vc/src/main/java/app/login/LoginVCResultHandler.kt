/*
 * Always sets pairResult to (false, false), and sets boolResult to true only on success; failure
 * leaves it unchanged.
 */
package app.login

import app.im.message.updateValue
import com.obnotro.vc.func.login.LoginVCViewModel

class LoginVCResultHandler(
    val viewModel: LoginVCViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        viewModel.pairResult.updateValue(Pair(false, false))
        if (success) {
            viewModel.boolResult.updateValue(true)
        }
    }
}
