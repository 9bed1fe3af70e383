package app.login

import app.im.message.CommonUtils
import app.image.ToastUtils
import app.im.message.updateValue as update
import com.video.andr.R
import com.obnotro.vc.func.login.LoginVCViewModel

/** Shows the error code as a toast and resets the state. */
class LoginVCErrorHandler(
    val viewModel: LoginVCViewModel,
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        // The toast shows the message, then ":103-" and the code, for example ":103-500".
        ToastUtils.showToast(CommonUtils.getString2(R.string.rl) + ":103-" + code)
        // The state is reset just as it is after a failed login.
        viewModel.pairResult.update(Pair(true, false))
    }
}
