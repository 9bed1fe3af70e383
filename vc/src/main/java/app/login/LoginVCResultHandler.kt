package app.login

import app.core.ext.update
import com.obnotro.vc.func.login.LoginVCViewModel

class LoginVCResultHandler(
    val viewModel: LoginVCViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The state is reset first; boolResult changes only on success.
        viewModel.pairResult.update(Pair(false, false))
        if (success) {
            viewModel.boolResult.update(true)
        }
    }
}
