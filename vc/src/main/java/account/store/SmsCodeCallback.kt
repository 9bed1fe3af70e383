/*
 * Handles the reply to a request for an SMS verification code. The JSON body is parsed, its
 * error_result.error_code picks one of three runnables, and that runnable is posted to
 * AccountApi.mainHandler so the ExceptionLoginCallback runs on the main thread. Transport failures
 * and parse failures each have their own runnable carrying the exception.
 */
package account.store

import account.http.ResponseCallback
import account.login.listener.ExceptionLoginCallback
import com.obnotro.common.XLog
import com.obnotro.libs.account.http.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 手机验证码登录
 * 请求验证码回调
 */
class SmsCodeCallback(private val callback: ExceptionLoginCallback?) : ResponseCallback {
    /**
     * Transport failure: the exception is passed on unchanged.
     */
    override fun onFailure(e: Exception) {
        AccountApi.mainHandler.post(
            PhoneNetworkErrorRunnable(
                callback, e
            )
        )
    }

    override fun onSuccess(response: Response) {
        val result = response.body()
        try {
            // 请求结果
            val extras = JSONObject(result)
            // Nullable because optJSONObject returns null for a missing key; resultCode and
            // extraInfo are then null and fall to the else branch.
            val errorResult: JSONObject? = extras.optJSONObject("error_result")
            val resultCode = errorResult?.optString("error_code")
            val extraInfo = errorResult?.optString("error_msg")
            // SUCCESS carries only the callback. The three listed codes and all others pass
            // response, code and message, differing only in runnable type; for example
            // {"error_result":{"error_code":"VERIFICATION_CODE_EXPIRED","error_msg":"m"}} posts
            // PhoneResponseErrorRunnable with that code and message m.
            when (resultCode) {
                "SUCCESS" -> {
                    // 请求成功
                    AccountApi.mainHandler.post(
                        PhoneSuccessRunnable(
                            callback
                        )
                    )
                }
                "INVALID_PHONENUMBER", "VERIFICATION_CODE_EXPIRED", "INVALID_VERIFICATION_CODE" -> {
                    // 服务器返回的错误码
                    AccountApi.mainHandler.post(
                        PhoneResponseErrorRunnable(
                            callback, response, resultCode, extraInfo
                        )
                    )
                }
                else -> {
                    // 处理未处理code对应的未处理，下发一个code码
                    AccountApi.mainHandler.post(
                        PhoneResponseExceptionRunnable(
                            callback, response, resultCode, extraInfo
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            XLog.e("HttpUtil", e.message!!)
            // Parse failures are logged above and then reported with the exception.
            AccountApi.mainHandler.post(
                PhoneJsonErrorRunnable(
                    callback, e
                )
            )
        }
    }


}
