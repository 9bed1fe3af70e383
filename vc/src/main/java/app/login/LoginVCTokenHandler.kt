/*
 * Handles the outcome of a token fetch: without a loaded config it sets numberResult to 1 and
 * toasts a message ending in ":101"; with one it launches the login request and routes the
 * response to the success or failure handler.
 */
package app.login

import app.im.user.config.VcConfig
import app.im.message.CommonUtils
import app.image.ToastUtils
import app.im.message.launchWithCallbacks as launchRequest
import app.im.message.updateValue as update
import com.video.andr.R
import com.obnotro.vc.func.login.LoginVCViewModel

/**
 * Starts the login request once a token arrives, unless the config flag
 * disallows it.
 */
class LoginVCTokenHandler(
    val viewModel: LoginVCViewModel,
    val phoneNumber: String,
) : Function2<Boolean, String, Unit> {
    override fun invoke(success: Boolean, token: String) {
        if (success) {
            if (!VcConfig.getInstance().hasConfig) {
                viewModel.pairResult.update(Pair(true, false))
                viewModel.numberResult.update(1)
                ToastUtils.showToast(CommonUtils.getString2(R.string.rl) + ":101")
            } else {
                // The token is passed as the request's account and the phone number as its
                // password argument.
                viewModel.launchRequest(
                    { LoginVCLoginContinuation(token, phoneNumber, viewModel).run() },
                    LoginVCSuccessHandler(phoneNumber, viewModel),
                    LoginVCFailureHandler(viewModel),
                )
            }
        } else {
            viewModel.pairResult.update(Pair(true, false))
        }
    }
}
