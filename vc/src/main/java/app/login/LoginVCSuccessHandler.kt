/*
 * Handles a successful VC login response: after saving the token and login type 1 and initializing
 * the OSS manager, it branches on hasInit.
 */
package app.login

import app.chat.room.controller.OssManager
import app.user.info.UserInfoMgr
import app.im.message.updateValue as update
import com.obnotro.vc.bean.LoginResponse
import com.obnotro.vc.func.login.LoginVCViewModel

/**
 * Stores the token and either loads the user info (already initialized)
 * or moves on to step 2.
 */
class LoginVCSuccessHandler(
    phoneNumber: String,
    val viewModel: LoginVCViewModel,
) : Function1<LoginResponse, Unit> {
    override fun invoke(response: LoginResponse) {
        val authStore = UserInfoMgr.getInstance()
        authStore.authTokenPref = response.token
        authStore.lastLoginTypePref = 1
        OssManager.getInstance().init()
        // True hands the reset action and error handler to loginAndReport; false sets pairResult
        // to (true, false) and numberResult to 2.
        if (response.hasInit) {
            UserInfoMgr.getInstance().loginAndReport(
                LoginVCResetStateAction(viewModel),
                LoginVCErrorHandler(viewModel),
            )
        } else {
            viewModel.pairResult.update(Pair(true, false))
            viewModel.numberResult.update(2)
        }
    }
}
