/*
 * Requests basic account data once a login token arrives, sending a GET to /api/v3/ plus the login
 * type's TYPE plus /basic, with the token in X-Auth-Token. The response goes through BindCallback
 * to an AccessTokenCallback, which reports the result. A null token or a token failure reports
 * false with an empty token instead.
 */
package app.login.auth

import account.http.HttpClient
import account.http.RequestTask
import account.login.LoginCache
import account.login.LoginType
import account.login.listener.LoginTokenCallback
import account.store.AccountApi
import account.store.BindCallback
import com.obnotro.libs.account.http.Request

/**
 * 通过 AccessToken 获取账户信息的回调
 */
class AccessTokenAccountFetcher(
    private val manager: VerificationCodeSender,
    private val type: LoginType,
    private val callback: (Boolean, String, String) -> Unit
) : LoginTokenCallback {

    override fun onSuccess(accessToken: String?) {
        if (accessToken != null) {
            // 使用 AccessToken 获取账户信息
            val accountCallback = AccessTokenCallback(callback, accessToken)
            val bindCallback = BindCallback(accountCallback)
            // For example, a TYPE of x gives /api/v3/x/basic.
            val path = "/api/v3/" + type.TYPE + "/basic"
            val builder = Request.Builder()
            builder.method = "GET"
            builder.addHeader("X-Crypto", "des")
            builder.host(AccountApi.host)
            builder.path(path)
            // Throws IllegalArgumentException when LoginCache is not enabled, before cacheKeys is
            // read or any request is sent.
            require(LoginCache.cacheEnabled) { "the context have not init" }
            builder.header(true, "X-Signature", LoginCache.cacheKeys[2] ?: "")
            builder.addHeader("Content-Type", "application/json")
            builder.addHeader("Accept", "application/json")
            builder.addHeader("X-Auth-Token", accessToken)
            val request = builder.build()
            HttpClient.instance.execute(RequestTask(request, bindCallback))
        } else {
            callback(false, "", "error")
        }
    }

    override fun onFailure(stateCode: Int, errorCode: String?) {
        // Both codes go into the message, so 401 and a null errorCode give stateCode=401
        // ,errorCode=null.
        callback(false, "", "stateCode=$stateCode ,errorCode=$errorCode")
    }
}
