/*
 * Drives Facebook and Google sign-in and exposes progress through loading and errorCode. Each
 * login method sets loading to true, clears phoneCountryCode2 and starts the provider flow with
 * its callback. When the provider succeeds, the callback stores the profile openId in
 * thirdPartyId, requests a token through refreshToken, and passes the token to loginWithToken.
 * loginWithToken sends thirdLogin with that token, a type number (2 for Facebook, 4 for Google)
 * and the stored id. Every cancel, error or token failure clears loading, and the cancel and error
 * paths show a toast with a numbered suffix that marks where the flow stopped.
 */
package com.obnotro.vc.func.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.login.LoginManager
import account.login.LoginType
import account.login.listener.ThirdLoginListener
import app.im.message.launchWithCallbacks
import app.im.message.setLiveValue
import app.image.ToastUtils
import app.image.ViewUtils
import app.login.OtherLoginFailureHandler
import app.login.OtherLoginSuccessHandler
import app.login.auth.VerificationCodeSender
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.libs.account.bean.ThirdUserProfile
import com.obnotro.libs.account.login.FBLogin

/**
 * 第三方登录ViewModel
 */
class OtherLoginViewModel : ViewModel() {

    /**
     * One instance serves both refreshToken and the final thirdLogin request, and loginWithToken
     * reaches it through its viewModel argument.
     */
    private val loginRepository: VerificationCodeSender = VerificationCodeSender()

    /**
     * Stays true from the start of a login method until a cancel, an error, a failed token, a
     * missing config or the request handlers clear it.
     */
    val loading = MutableLiveData<Boolean>()

    val errorCode = MutableLiveData<Int>()

    /**
     * Null until a provider succeeds. It is overwritten by each later success and read by
     * loginWithToken, so it must be set before that call.
     */
    private var thirdPartyId: String? = null

    fun loginWithFacebook(activity: Activity) {
        loading.setLiveValue(true)
        UserInfoMgr.getInstance().phoneCountryCode2 = ""
        FBLogin.fbRegisterWithReadPermissions(activity, listOf("public_profile"), facebookCallback)
    }

    fun loginWithGoogle(activity: Activity) {
        loading.setLiveValue(true)
        UserInfoMgr.getInstance().phoneCountryCode2 = ""
        LoginManager.googleLogin?.login(activity, googleCallback)
    }

    private val facebookCallback: ThirdLoginListener = object : ThirdLoginListener {
        override fun onSuccess(userProfile: ThirdUserProfile, isNewUser: Boolean) {
            thirdPartyId = userProfile.openId
            // The third callback value is ignored, and a failed refresh only clears loading, with
            // no toast.
            loginRepository.refreshToken(LoginType.FACEBOOK) { success, token, _ ->
                if (success) {
                    // 2 marks Facebook for both thirdLogin and the success handler.
                    loginWithToken(this@OtherLoginViewModel, token, 2)
                } else {
                    loading.setLiveValue(false)
                }
            }
        }

        override fun onCancel() {
            // Suffixes: 201 is a Facebook cancel and 202-<code> is a Facebook error. For example,
            // provider code 7 gives ":202-7". 203 and 204 are the Google equivalents, and 205 is a
            // missing config.
            ToastUtils.showToast(ViewUtils.getString(R.string.rl) + ":201")
            loading.setLiveValue(false)
        }

        override fun onError(code: Int, message: String?) {
            ToastUtils.showToast(ViewUtils.getString(R.string.rl) + ":202-" + code)
            loading.setLiveValue(false)
        }
    }

    private val googleCallback: ThirdLoginListener = object : ThirdLoginListener {
        override fun onSuccess(userProfile: ThirdUserProfile, isNewUser: Boolean) {
            thirdPartyId = userProfile.openId
            loginRepository.refreshToken(LoginType.GOOGLE) { success, token, _ ->
                if (success) {
                    // 4 marks Google. It is the only difference from the Facebook path after a
                    // token arrives.
                    loginWithToken(this@OtherLoginViewModel, token, 4)
                } else {
                    loading.setLiveValue(false)
                }
            }
        }

        override fun onCancel() {
            ToastUtils.showToast(ViewUtils.getString(R.string.rl) + ":203")
            loading.setLiveValue(false)
        }

        override fun onError(code: Int, message: String?) {
            ToastUtils.showToast(ViewUtils.getString(R.string.rl) + ":204-" + code)
            loading.setLiveValue(false)
        }
    }

    /**
     * The request is sent only when the config has loaded. Otherwise loading is cleared and the
     * 205 toast is shown.
     */
    fun loginWithToken(viewModel: OtherLoginViewModel, verificationCode: String, loginType: Int) {
        if (!VcConfig.getInstance().hasConfig) {
            viewModel.loading.setLiveValue(false)
            ToastUtils.showToast(
                ViewUtils.getString(R
                    .string.rl) + ":205"
            )
        } else {
            // Both trailing handlers clear loading, so it ends false whatever the request outcome;
            // the success handler also sets errorCode to the route (3 main, 2 register).
            viewModel.launchWithCallbacks(
                {
                    // thirdPartyId is read at request time, so it is the value stored by the most
                    // recent provider success.
                    viewModel.loginRepository.thirdLogin(verificationCode, loginType, viewModel.thirdPartyId)
                },
                OtherLoginSuccessHandler(loginType, viewModel),
                OtherLoginFailureHandler(viewModel)
            )
        }
    }
}
