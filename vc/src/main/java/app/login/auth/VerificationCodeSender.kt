/*
 * Sends SMS verification codes, refreshes account-server tokens and performs the app backend
 * login, and maps the account server's error codes to toasts and send-status statistics.
 * sendVerificationCode and refreshToken each build a JSON body with device info, sign it with the
 * cached keys from LoginCache and hand it to HttpClient together with a result callback.
 * PhoneLoginCallback calls back into showVerifyError for its failures. LoginCache must be enabled
 * before either request method runs, or require throws.
 */
package app.login.auth

import account.device.DeviceInfo
import account.http.HttpClient
import account.http.RequestTask
import account.login.AccessToken
import account.login.listener.ExceptionLoginCallback
import account.login.LoginCache
import account.login.LoginManager
import account.login.TokenManager
import account.login.LoginType
import account.store.AccountApi
import account.store.TokenCallback
import account.store.VerifyCodeCallback
import android.text.TextUtils
import app.chat.room.controller.LocationUtil
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.ToastUtils
import app.statistics.StatisticsReporter
import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.LoginRequest
import com.obnotro.vc.bean.LoginResponse
import com.video.andr.R
import com.obnotro.common.XLog
import org.json.JSONException
import org.json.JSONObject

class VerificationCodeSender {
    /**
     * This is a service obtained from ServiceFactory; within this class only thirdLogin calls it.
     */
    val phoneService = ServiceFactory.getService(ApiService::class.java)

    /**
     * Requests an SMS code for the phone number; the callback receives true or false, and on
     * failure it is called before the error toast is shown.
     */
    fun sendVerificationCode(
        phone: String,
        callback: (Boolean) -> Unit
    ) {
        // On success the status is reported with an empty code, which reportSendStatus turns into
        // "1"; on failure the error code is reported, the caller gets false, and showVerifyError
        // chooses the toast.
        val cb = object : ExceptionLoginCallback {
            override fun onSuccess(data: String?) {
                XLog.d("about_login", "获取验证码成功!!信息:$data")
                reportSendStatus("")
                callback(true)
            }

            override fun onFailure(stateCode: Int, errorCode: String?, throwable: Exception) {
                XLog.d("about_login", "获取验证码失败!!状态码:$stateCode,错误码:$errorCode,错误信息:${throwable.message}")
                reportSendStatus(errorCode)
                callback(false)
                showVerifyError(errorCode)
            }
        }
        val deviceJson = DeviceInfo.getDeviceJson(
            LoginManager.getContext()
        )
        val jsonData = JSONObject()
        // loginName is "mobile", so the phone goes into phonenumber and the path resolves to
        // /api/v3/mobile/verification_code.
        val loginName = "mobile"
        try {
            jsonData.put("device", deviceJson)
            //手机号
            if (loginName == "mobile") {
                jsonData.put("phonenumber", phone)
            }
            //邮箱
            else if (loginName == "email") {
                jsonData.put("email", phone)
            }

            jsonData.put("template_sign", "x_video")
            jsonData.put(
                "verification_code_type",
                "LOGIN"
            )
        } catch (e: JSONException) {
            XLog.e("HttpUtil", e.message!!)
            XLog.e(
                "HttpUtil",
                e.toString()
            )
        }


        require(LoginCache.cacheEnabled) { "the context have not init" }
        // The request is signed like the other account-server requests: cacheKeys 0 and 1 for
        // basic auth and 2 for X-Signature, with empty strings when absent.
        val request = AccountApi.createRequestBuilder()
            .host(AccountApi.host)
            .path(String.format("/api/v3/%s/verification_code", loginName))
            .header(true, "X-Signature", LoginCache.cacheKeys?.get(2) ?: "")
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .withAuthorization(
                "Authorization",
                AccountApi.basicAuth(LoginCache.cacheKeys?.get(0) ?: "", LoginCache.cacheKeys?.get(1) ?: ""),
                jsonData
            )
            .build()
        val req = RequestTask(request, VerifyCodeCallback(cb))
        HttpClient.instance.execute(req)
    }

    /**
     * 刷新Token信息
     * @param type 登录类型
     * @param callback 回调函数，返回刷新结果
     */
    fun refreshToken(
        type: LoginType,
        callback: (Boolean, String, String) -> Unit
    ) {
        // 创建账户信息获取器，封装回调逻辑
        val accountFetcher = AccessTokenAccountFetcher(this, type, callback)

        // 获取当前有效的Token信息：内存中未过期的Token，否则读取本地缓存
        val tokenManager = TokenManager.getInstance()
        // A token is used from memory only if it has a non-empty accessToken and expiresAt lies in
        // the future; for example, expiresAt 1000 with the current time 2000 falls back to the
        // cached JSON string in preferences.
        val memoryToken = tokenManager.currentToken
        val accessToken = if (memoryToken != null && !TextUtils.isEmpty(memoryToken.accessToken)
            && memoryToken.expiresAt > System.currentTimeMillis()
        ) {
            tokenManager.currentToken
        } else {
            // An empty or missing cache string yields null, which the check below treats as not
            // logged in.
            val cached = tokenManager.preferences.getString("com.obnotro.TokenManager.CachedToken", null)
            if (!TextUtils.isEmpty(cached)) AccessToken(cached) else null
        }
        // A null token or an empty refreshToken ends here: accountFetcher gets 401 and "NO_LOGIN",
        // and no request is sent.
        if (TextUtils.isEmpty(accessToken?.refreshToken)) {
            // 如果没有刷新Token，判定为未登录
            accountFetcher.onFailure(401, "NO_LOGIN")
            return
        }

        // 构建刷新Token的请求参数
        val jsonData = JSONObject()
        val deviceJson = DeviceInfo.getDeviceJson(LoginManager.getContext())
        // A JSONException is ignored, so the body may lack refresh_token and is still sent.
        try {
            jsonData.put("device", deviceJson)
            jsonData.put("refresh_token", accessToken?.refreshToken)
        } catch (e: JSONException) {
            // JSON异常处理留空
        }

        // 构建HTTP请求
        require(LoginCache.cacheEnabled) { "the context have not init" }
        val request = AccountApi.createRequestBuilder()
            .host(AccountApi.host)
            .path("/api/v3/token/refresh")
            .header(true, "X-Signature", LoginCache.cacheKeys?.get(2) ?: "")
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .withAuthorization(
                "Authorization",
                AccountApi.basicAuth(LoginCache.cacheKeys?.get(0) ?: "", LoginCache.cacheKeys?.get(1) ?: ""),
                jsonData
            )
            .build()

        // 执行HTTP请求，使用Token回调处理器
        val req = RequestTask(request, TokenCallback(accountFetcher))
        // accountFetcher, which also receives the early NO_LOGIN failure, is the handler wrapped
        // by TokenCallback here.
        HttpClient.instance.execute(req)
    }

    /**
     * App backend login (/api/v2/user/login) with the account-server token; the saved phone
     * country and a two-letter location country are sent when known.
     */
    suspend fun thirdLogin(accountToken: String, loginType: Int, openId: String?): LoginResponse {
        val request = LoginRequest(accountToken, loginType, openId = openId)
        // phoneCountry is set only when non-empty, and locationCountry only when it is exactly two
        // characters; for example, a null lastCountryCode2 becomes "" and is left out, as is
        // "USA".
        val phoneCountry = UserInfoMgr.getInstance().phoneCountryCode2
        if (phoneCountry.isNotEmpty()) {
            request.phoneCountry = phoneCountry
        }
        val geoCountry = LocationUtil.lastCountryCode2 ?: ""
        if (geoCountry.length == 2) {
            request.locationCountry = geoCountry
        }
        return phoneService.login(request)
    }

    /**
     * Maps account-server error codes to toast messages; SEND_SMS_FAIL, null and any unknown code
     * all share the same fallback resource.
     */
    fun showVerifyError(errorCode: String?) {
        when (errorCode) {
            "BAN_PHONENUMBER" -> {
                ToastUtils.showToastRes(R.string.a5)
            }
            "SMS_QUOTA_EXCEEDED" -> {
                ToastUtils.showToastRes(R.string.vz)
            }
            "INVALID_VERIFICATION_CODE" -> {
                ToastUtils.showToastRes(R.string.lw)
            }
            "INVALID_PHONENUMBER" -> {
                ToastUtils.showToastRes(R.string.nz)
            }
            "SEND_SMS_FAIL" -> {
                ToastUtils.showToastRes(R.string.w3)
            }
            "BLOCK_IP_CONTROL" -> {
                ToastUtils.showToastRes(R.string.cd)
            }
            "BLOCK_COUNTRY_CONTROL" -> {
                ToastUtils.showToastRes(R.string.fi)
            }
            else -> {
                ToastUtils.showToastRes(R.string.w3)
            }
        }
    }

    /// 1.验证码已发送 2.发送失败 3.超限制 4.手机号码无效 5.国家或IP限制
    fun reportSendStatus(errorCode: String?) {
        // Codes not listed, such as INVALID_VERIFICATION_CODE or BAN_PHONENUMBER, leave value
        // empty and are still reported; null or "" means a successful send and gives "1".
        var value = ""
        when (errorCode) {
            null, "" -> {
                value = "1"
            }
            "BLOCK_IP_CONTROL",
            "BLOCK_COUNTRY_CONTROL" -> {
                value = "5"
            }
            "INVALID_PHONENUMBER" -> {
                value = "4"
            }
            "SMS_QUOTA_EXCEEDED" -> {
                value = "3"
            }
            "SEND_SMS_FAIL" -> {
                value = "2"
            }
        }

        StatisticsReporter.reportWithDefaults(
                "c000_phone_verify_send",
                value
        )

    }
}
