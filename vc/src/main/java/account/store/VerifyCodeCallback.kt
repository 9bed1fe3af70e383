/*
 * Handles the reply to a verification-code check. It parses the JSON, picks a runnable from
 * error_result.error_code and posts it to AccountApi.mainHandler, so the ExceptionLoginCallback is
 * notified on the main thread. Transport failures and parse failures carry their exception to the
 * callback.
 */
package account.store

import account.http.ResponseCallback
import account.login.listener.ExceptionLoginCallback
import com.obnotro.common.XLog
import com.obnotro.libs.account.http.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 验证码校验的回调
 */
class VerifyCodeCallback(private val callback: ExceptionLoginCallback?) : ResponseCallback {
    /**
     * Transport failure: the exception is passed on unchanged.
     */
    override fun onFailure(e: Exception) {
        AccountApi.mainHandler.post(
            PhoneCallbackNetworkFailureRunnable(
                callback, e
            )
        )
    }

    override fun onSuccess(response: Response) {
        val result = response.body()
        try {
            // 请求结果
            val extras = JSONObject(result)
            // A missing error_result leaves resultCode and extraInfo null.
            val errorResult = extras.optJSONObject("error_result")
            val verificationCodePrefix = extras.optString("verification_code_prefix")
            val resultCode = errorResult?.optString("error_code")
            val extraInfo = errorResult?.optString("error_msg")
            // SUCCESS reports with no data. INVALID_PARAM, FAIL and all other codes, null
            // included, pass the response, code and message, differing only in runnable type.
            when (resultCode) {
                "SUCCESS" -> {
                    // 请求成功
                    AccountApi.mainHandler.post(
                        ReportSuccess(
                            callback
                        )
                    )
                }
                "INVALID_PARAM", "FAIL" -> {
                    // 请求失败
                    AccountApi.mainHandler.post(
                        PhoneCallbackFailureRunnable(
                            callback, response, resultCode, extraInfo
                        )
                    )
                }
                else -> {
                    // 处理未处理code对应的未处理，下发一个code码
                    AccountApi.mainHandler.post(
                        PhoneCallbackResponseErrorRunnable(
                            callback, response, resultCode, extraInfo
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            XLog.e("HttpUtil", e.message!!)
            // Parse failures are logged and then reported with the exception.
            AccountApi.mainHandler.post(
                ReportJsonError(
                    callback, e
                )
            )
        }
    }


}
