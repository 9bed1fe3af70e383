/*
 * Interprets the password-login reply: it reads error_result and the top-level token, then posts a
 * runnable chosen by the error code to AccountApi.mainHandler for the ExceptionCallback. Only the
 * SUCCESS path passes the token on; the error paths pass the response, code and message.
 */
package account.store

import account.http.ResponseCallback
import account.login.listener.ExceptionCallback
import com.obnotro.common.XLog
import com.obnotro.libs.account.http.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 密码登录的回调
 */
class PasswordLoginCallback(private val callback: ExceptionCallback?) : ResponseCallback {
    /**
     * Transport failure: the exception is reported on the main thread.
     */
    override fun onFailure(e: Exception) {
        AccountApi.mainHandler.post(
            ReportPhoneLoginNetworkError(
                callback, e
            )
        )
    }

    override fun onSuccess(response: Response) {
        val result = response.body()
        try {
            val jsonObject = JSONObject(result)
            val errorResult = jsonObject.optJSONObject("error_result")
            // Read for every reply but passed on only in the SUCCESS branch.
            val jsonToken = jsonObject.optString("token")
            val errorCode = errorResult?.optString("error_code")
            val errorMsg = errorResult?.optString("error_msg")
            // INVALID_PHONENUMBER and INCORRECT_PASSWORD share one runnable; the code itself goes
            // along so the receiver can tell them apart.
            when (errorCode) {
                "SUCCESS" -> {
                    // 请求成功
                    AccountApi.mainHandler.post(
                        SaveTokenAndReport(
                            jsonToken, callback
                        )
                    )
                }
                "INVALID_PHONENUMBER", "INCORRECT_PASSWORD" -> {
                    // 无效的手机号或密码错误
                    AccountApi.mainHandler.post(
                        PhoneLoginResponseErrorTask(
                            callback, response, errorCode, errorMsg
                        )
                    )
                }
                else -> {
                    // Any other code, including null when error_result is missing, goes to the B
                    // variant with the same four arguments.
                    AccountApi.mainHandler.post(
                        PhoneLoginResponseErrorTaskB(
                            callback, response, errorCode, errorMsg
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            XLog.e("HttpUtil", e.message!!)
            // Malformed JSON is logged and then reported with the exception.
            AccountApi.mainHandler.post(
                ReportPhoneLoginJsonError(
                    callback, e
                )
            )
        }
    }

}
