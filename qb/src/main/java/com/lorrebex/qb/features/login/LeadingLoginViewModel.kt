/*
 * Turns a Google account, or a phone number and SMS code, into a server login. A successful
 * LoginInfo is handed to LoginUserManager, and each step is reported through its own LiveData.
 * Google sign-in results arrive as a LoginEvent. Phone login results arrive as an ApiResult whose
 * code says whether the account is new.
 */
package com.lorrebex.qb.features.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.gp.login.GoogleLoginHelper
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.GoogleLoginRequest
import com.lorrebex.libs.net.LoginInfo
import com.lorrebex.libs.net.PhoneRequest
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/** Sign-in with Google or with a phone number and SMS code. */
class LeadingLoginViewModel : BaseViewModel() {
    /** Outcome of a Google sign-in; newUser 0 is a known account, otherwise registration follows. */
    class LoginEvent(val success: Boolean, val newUser: Int, val data: GoogleLoginHelper.Account?)

    val loginEvent = MutableLiveData<LoginEvent>()
    val sendCodeResult = MutableLiveData<ApiResult<Any>>()
    /**
     * Kept separate from sendCodeResult, though the request is the same, so the screen can tell a
     * resend's result from the first send.
     */
    val resendCodeResult = MutableLiveData<ApiResult<Any>>()
    /** Success carries code 0 for a known account and 1 for a new one. */
    val loginResult = MutableLiveData<ApiResult<LoginInfo>>()

    fun loginWithGoogle(activity: Activity) {
        /**
         * The account arrives through GoogleLoginHelper's callback after the picker closes.
         */
        GoogleLoginHelper.onAccount { account ->
            if (account == null) {
                // No account: a failed event is sent and no loading is shown.
                loginEvent.value = LoginEvent(false, 0, null)
                return@onAccount
            }
            showLoading()
            viewModelScope.launch {
                val result = request { ApiClient.service.loginGoogle(GoogleLoginRequest(account.name.orEmpty(), account.token, account.email)) }
                val info = result.data
                // The user is stored before the event is set, so observers can already read
                // LoginUserManager.
                if (result.isSuccess && info != null) LoginUserManager.onLogin(info)
                // A failed or empty answer reports newUser 0.
                loginEvent.value = LoginEvent(result.isSuccess, info?.newUser ?: 0, account)
                // Closed after the event is set.
                dismissLoading()
            }
        }
    }

    fun sendCode(phone: String) {
        viewModelScope.launch { sendCodeResult.value = request { ApiClient.service.sendSmsCode(PhoneRequest(phone)) } }
    }

    fun resendCode(phone: String) {
        viewModelScope.launch { resendCodeResult.value = request { ApiClient.service.sendSmsCode(PhoneRequest(phone)) } }
    }

    fun onCodeSent() {}

    fun verifyCode(phone: String, code: String) {
        viewModelScope.launch {
            val result = request { ApiClient.service.verifySmsCode(PhoneRequest(phone, code)) }
            val info = result.data
            if (result.isSuccess && info != null) LoginUserManager.onLogin(info)
            // On success, observers get a SignedIn whose code is newUser; otherwise they get the
            // server's result as it came.
            loginResult.value = if (result.isSuccess && info != null) SignedIn(info) else result
        }
    }

    /** A verified code: a success whose code is the account's newUser (0 known, otherwise new). */
    private class SignedIn(info: LoginInfo) : ApiResult<LoginInfo>() {
        init {
            data = info
            // For example, newUser 1 gives code 1, which marks a new account.
            code = info.newUser
        }

        override fun isSuccess() = true
    }
}
