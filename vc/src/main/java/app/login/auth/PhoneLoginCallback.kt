/*
 * After the SMS verification code is accepted, sends the phone-number login request to the account
 * server with auto_register on, and routes its result through SmsLoginCallback wrapped in
 * PasswordLoginCallback. On a verification failure, it reports the failed submit, gives false to
 * the caller's callback and lets the owning VerificationCodeSender show the matching error toast.
 * The owner and the callback are both handed on to SmsLoginCallback.
 */
package app.login.auth

import account.device.DeviceInfo
import account.http.HttpClient
import account.http.RequestTask
import account.login.listener.ExceptionLoginCallback
import account.login.LoginCache
import account.login.LoginManager
import account.store.AccountApi
import account.store.PasswordLoginCallback
import app.statistics.StatisticsReporter
import com.obnotro.common.XLog
import org.json.JSONException
import org.json.JSONObject

/**
 * 手机号验证码验证结果回调，验证成功后发起手机号登录请求
 */
class PhoneLoginCallback(
    private val owner: VerificationCodeSender,
    private val phoneNumber: String,
    private val callback: (Boolean, String) -> Unit
) : ExceptionLoginCallback {
    
    /**
     * 验证成功回调
     * @param data 响应数据
     */
    override fun onSuccess(data: String?) {
        // 记录验证码验证成功信息
        XLog.d("about_login", "验证码验证成功信息：$data")
        // 上报验证码提交成功事件埋点
        StatisticsReporter.reportPhoneVerifySubmit("1")
        
        // 创建短信登录回调对象
        val smsLoginCallback = SmsLoginCallback(owner, callback)
        
        // 获取设备信息JSON
        val deviceJson = DeviceInfo.getDeviceJson(LoginManager.getContext())
        // 构建登录请求数据
        val jsonData = JSONObject().apply {
            // A JSONException is only logged, so the request still goes out with whichever fields
            // were put before the failure.
            try {
                put("device", deviceJson)
                put("phonenumber", phoneNumber)
                put("auto_register", true)
            } catch (e: JSONException) {
                XLog.e("HttpUtil", e.message!!)
                XLog.e("HttpUtil", e.toString())
            }
        }
        
        // 构建HTTP请求
        require(LoginCache.cacheEnabled) { "the context have not init" }
        // This runs only after the require above passes; cacheKeys entries 0 and 1 form the
        // basic-auth credentials and entry 2 the X-Signature header, each empty when missing.
        val request = AccountApi.createRequestBuilder()
            .host(AccountApi.host)
            .path("/api/v3/mobile/login/verification_code")
            .header(true, "X-Signature", LoginCache.cacheKeys?.get(2) ?: "")
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .withAuthorization(
                "Authorization",
                AccountApi.basicAuth(LoginCache.cacheKeys?.get(0) ?: "", LoginCache.cacheKeys?.get(1) ?: ""),
                jsonData
            )
            .build()
        
        // 执行HTTP请求，使用创建的回调对象处理结果
        val req = RequestTask(request, PasswordLoginCallback(smsLoginCallback))
        HttpClient.instance.execute(req)
    }
    
    /**
     * 验证失败回调
     * @param stateCode 状态码
     * @param errorCode 错误码
     * @param throwable 异常信息
     */
    override fun onFailure(stateCode: Int, errorCode: String?, throwable: Exception) {
        // 记录验证码验证失败信息
        XLog.d("about_login", "验证码验证失败信息，stateCode:$stateCode，errorCode:$errorCode")
        // 上报验证码提交失败事件埋点
        StatisticsReporter.reportPhoneVerifySubmit("0")
        // 调用失败回调并显示错误信息
        callback(false, "")
        // The caller sees false with an empty message before the toast; a null errorCode falls
        // through to the generic toast in showVerifyError.
        owner.showVerifyError(errorCode)
    }
}
