/*
 * Builds and sends the third-party login request, then turns the server's JSON reply into a
 * runnable posted on the main thread. thirdPartyLogin assembles a POST through
 * createRequestBuilder, adds Basic credentials made by basicAuth from cached app values, and hands
 * the request with a ThirdLoginCallback to HttpClient. That callback later sorts the reply by
 * error_result.error_code. mainHandler is shared by every callback in this package, so each result
 * reaches its listener on the main looper.
 */
package account.store

import account.device.DeviceInfo
import account.http.HttpClient
import account.http.RequestTask
import account.http.ResponseCallback
import account.login.LoginCache
import account.login.LoginManager
import account.login.LoginType
import account.login.listener.ThirdLoginListener
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.obnotro.common.XLog
import com.obnotro.libs.account.bean.ThirdUserProfile
import com.obnotro.libs.account.http.Request
import com.obnotro.libs.account.http.Response
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * 账号请求
 */
object AccountApi {

    /**
     * Bound to the main looper; callbacks post their result runnables here, so listeners run on
     * the main thread rather than on the thread that ran the request.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 请求地址
     */
    @JvmField
    var host: String = LoginManager.baseUrl

    /**
     * build auth
     */
    fun basicAuth(username: String, password: String): String {
        // Joins the credentials as user:pass in US-ASCII; for example "a" and "b" give "a:b",
        // which encodes to YTpi and yields "Basic YTpi".
        val userNameAndPass = "$username:$password"
        val cc = Charset.forName("US-ASCII")
        val encodedAuth = Base64.encode(userNameAndPass.toByteArray(cc), Base64.DEFAULT)
        // Base64.DEFAULT wraps output every 76 characters and ends it with a newline, so newlines
        // are stripped to keep the header on one line.
        return "Basic " + String(encodedAuth).replace("\n", "")
    }

    /**
     * Every request starts as a POST carrying X-Crypto: des; callers add host, path, other headers
     * and body before build().
     */
    fun createRequestBuilder(): Request.Builder {
        val builder = Request.Builder()
        builder.method = "POST"
        builder.addHeader("X-Crypto", "des")
        return builder
    }


    fun thirdPartyLogin(
        platform: LoginType,
        userProfile: ThirdUserProfile,
        listener: ThirdLoginListener?
    ) {
        val requestBody = JSONObject()
        // Device details are built from the login context and nested as a JSON object under
        // "device".
        val device = DeviceInfo.getDeviceJson(LoginManager.getContext())
        // A JSONException is only logged; the request is still sent with whatever fields were
        // added before it.
        try {
            requestBody.put("open_id", userProfile.openId)
            requestBody.put("device", device)
            requestBody.put("open_connect_user_name", userProfile.nickname)
        } catch (e: JSONException) {
            XLog.e("HttpUtil", e.message!!)
        }
        // The path depends on the platform, so a TYPE of "x" gives /api/v3/x/login.
        val requestPath = String.format("/api/v3/%s/login", platform.TYPE)
        // 后台加密的，这里告诉服务器加密方法
        val requestBuilder = createRequestBuilder()
        requestBuilder.host(host)
        requestBuilder.path(requestPath)
        // Missing cached signature, app id or app key fall back to a default instead of stopping
        // the request.
        requestBuilder.header(true, "X-Signature", LoginCache.getSignature() ?: "")
        requestBuilder.addHeader("Content-Type", "application/json")
        requestBuilder.addHeader("Accept", "application/json")
        val authorization = basicAuth(
            LoginCache.getAppId() ?: "", LoginCache.getAppKey() ?: ""
        )
        requestBuilder.addHeader("Authorization", authorization)
        // Only open_id, nickname and device go into the body; the full profile is kept by the
        // callback for the success path.
        requestBuilder.body = requestBody.toString()
        val request: Request = requestBuilder.build()
        val task: RequestTask =
            RequestTask(
                request,
                ThirdLoginCallback(
                    listener,
                    userProfile
                )
            )
        // Runs asynchronously; the outcome arrives later through ThirdLoginCallback.onSuccess or
        // onFailure.
        HttpClient.instance.execute(task)
    }


    /**
     * 用户第三方登录回调
     */
    class ThirdLoginCallback(
        private val callback: ThirdLoginListener?,
        private val userProfile: ThirdUserProfile?
    ) : ResponseCallback {
        /**
         * Transport failures reach the listener with the original exception, on the main thread.
         */
        override fun onFailure(e: Exception) {
            mainHandler.post(ReportErrorWithMessage(callback, e))
        }

        override fun onSuccess(response: Response) {
            val result = response.body()
            try {
                // optJSONObject gives null when error_result is absent, which makes errorCode
                // null; optString gives "" for a missing token and optBoolean gives false for a
                // missing has_registered.
                val extras = JSONObject(result)
                val errorResult = extras.optJSONObject("error_result")
                val errorCode = errorResult?.optString("error_code")
                val errorMsg = errorResult?.optString("error_msg")
                val token = extras.optString("token")
                val hasRegistered = extras.optBoolean("has_registered")
                // SUCCESS forwards token, listener, profile and the registration flag;
                // INVALID_PARAM, FAIL and every other code, including null, forward the raw
                // response and error_msg through different runnables.
                when (errorCode) {
                    "SUCCESS" -> {
                        // 请求成功
                        mainHandler.post(
                            ThirdUserLoginRunnable(
                                token, callback, userProfile, hasRegistered
                            )
                        )
                    }
                    "INVALID_PARAM", "FAIL" -> {
                        // 请求失败，返回错误信息
                        mainHandler.post(
                            ResponseSuccessEventRunnable(
                                callback, response, errorMsg
                            )
                        )
                    }
                    else -> {
                        // 处理未处理code对应的情况，下发错误信息
                        mainHandler.post(
                            ResponseSuccessRunnable(callback, response, errorMsg)
                        )
                    }
                }
            } catch (e: JSONException) {
                // A body that is not a JSON object is reported with the parse exception instead of
                // a response.
                mainHandler.post(
                    JsonErrorCallbackRunnable(
                        callback, e
                    )
                )
            }
        }
    }


}
