/*
 * Sends and checks e-mail codes through the server, each call running in viewModelScope. resend
 * and sendCode make the same request and differ only in the LiveData that gets the result.
 * verifyCode posts to its own LiveData and carries the change key on success.
 */
package com.lorrebex.qb.features.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmailCodeRequest
import kotlinx.coroutines.launch

/**
 * E-mail codes: send one (type 1 binds an address, 2 confirms the current one before a change, 3 binds the new one)
 * and check it. Each result is (success, the server's message or the change key, the server's code).
 */
class ResendViewModel : BaseViewModel() {
    private val result = MutableLiveData<Triple<Boolean, String?, Int>>()
    private val sendCode = MutableLiveData<Triple<Boolean, String?, Int>>()
    private val verifyCode = MutableLiveData<Triple<Boolean, String?, Int>>()

    fun resultLiveData(): LiveData<Triple<Boolean, String?, Int>> = result
    fun sendCodeResult(): LiveData<Triple<Boolean, String?, Int>> = sendCode
    /**
     * The same LiveData as sendCodeResult.
     */
    fun getSendCodeResult(): LiveData<Triple<Boolean, String?, Int>> = sendCode
    fun verifyCodeResult(): LiveData<Triple<Boolean, String?, Int>> = verifyCode

    /** The first code, from the address screen. */
    fun resend(type: Int, email: String, changeEmailKey: String?) = send(type, email, changeEmailKey, result)

    fun sendCode(type: Int, email: String, changeEmailKey: String?) = send(type, email, changeEmailKey, sendCode)

    private fun send(type: Int, email: String, changeEmailKey: String?, into: MutableLiveData<Triple<Boolean, String?, Int>>) {
        viewModelScope.launch {
            // The loading view covers each send; the check in verifyCode runs without it.
            showLoading()
            val r = request { ApiClient.service.sendEmailCode(EmailCodeRequest(type, email, changeEmailKey)) }
            dismissLoading()
            // Posted whether or not the send succeeded; a failure shows in the first value.
            into.value = Triple(r.isSuccess, r.message, r.code)
        }
    }

    fun verifyCode(type: Int, email: String, code: String) {
        viewModelScope.launch {
            val r = request { ApiClient.service.verifyEmailCode(EmailCodeRequest(type, email, null, code)) }
            // On success this carries the change key, which may be null; on failure it carries the
            // server's message.
            verifyCode.value = Triple(r.isSuccess, if (r.isSuccess) r.data?.changeEmailKey else r.message, r.code)
        }
    }
}
