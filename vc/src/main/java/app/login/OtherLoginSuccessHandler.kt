/*
 * Stores the token and login type from a successful login response and initialises OssManager; a
 * response whose hasInit is true continues through loginAndReport, otherwise loading stops with
 * errorCode 2.
 */
package app.login

import app.chat.room.controller.OssManager
import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.LoginResponse
import com.obnotro.vc.func.login.OtherLoginViewModel

/**
 * @param loginType 登录类型
 */
class OtherLoginSuccessHandler(private val loginType: Int,private val viewModel: OtherLoginViewModel) : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        UserInfoMgr.getInstance().authTokenPref = response.token
        UserInfoMgr.getInstance().lastLoginTypePref = loginType
        OssManager.getInstance().init()
        if (response.hasInit) {
            // A failure here reuses OtherLoginFailureHandler, which toasts the code and clears
            // loading.
            UserInfoMgr.getInstance().loginAndReport(
                OtherLoginResetStateAction(viewModel),
                OtherLoginFailureHandler(viewModel)
            )
        } else { //未完成初始化
            viewModel.loading.value = false
            viewModel.errorCode.value = 2
        }
    }
}
