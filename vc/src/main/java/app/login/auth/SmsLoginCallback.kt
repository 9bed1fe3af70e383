/*
 * On SMS code login success, refreshes the MOBILE login token through the sender and forwards its
 * success flag and token; on failure, reports false with an empty token and then has the sender
 * show the error text.
 */
package app.login.auth

import account.login.LoginType
import account.login.listener.ExceptionCallback
import com.obnotro.common.XLog

/**
 * 短信验证码登录的回调
 */
class SmsLoginCallback(
    private val manager: VerificationCodeSender,
    private val callback: (Boolean, String) -> Unit
) : ExceptionCallback {

    override fun onSuccess(s: String?) {
        XLog.d("about_login", "验证码登录成功信息：" + s)
        // 刷新 token
        manager.refreshToken(LoginType.MOBILE) { success, accessToken, errorMsg ->
            callback(success, accessToken)
        }
    }

    override fun onFailure(stateCode: Int, s: String?, e: Exception) {
        XLog.d("about_login", "验证码登录失败信息，stateCode:$stateCode，errorCode:$s")
        callback(false, "")
        manager.showVerifyError(s)
    }
}
