/*
 * Handles the reply to a token request: the parsed token goes forward on SUCCESS, and every other
 * outcome is turned into an error notification. Each result is posted through
 * AccountApi.mainHandler, so the LoginTokenCallback runs on the main thread.
 */
package account.store

import account.http.ResponseCallback
import account.login.listener.LoginTokenCallback
import com.obnotro.libs.account.http.Response
import org.json.JSONException
import org.json.JSONObject

/**
 *获取有效Token的回调
 */
class TokenCallback(private val callback: LoginTokenCallback?) : ResponseCallback {
    override fun onFailure(e: Exception) {
        // Only the callback is passed, so neither this exception nor the parse error below reaches
        // the listener; it learns only that the call failed.
        AccountApi.mainHandler.post(
            CallbackNetworkErrorRunnable(
                callback
            )
        )
    }

    override fun onSuccess(response: Response) {
        val result = response.body()
        try {
            val jsonObject = JSONObject(result)
            val jsonError = jsonObject.optJSONObject("error_result")
            // optString gives "" when token is missing, even on SUCCESS.
            val jsonToken = jsonObject.optString("token")
            val errorCode = jsonError?.optString("error_code")
            val errorMsg = jsonError?.optString("error_msg")
            // Error branches pass the response and error code; error_msg is read but not
            // forwarded. A missing error_result makes errorCode null, which takes the else branch.
            when (errorCode) {
                "SUCCESS" -> AccountApi.mainHandler.post(
                    TokenExpiryRunnable(
                        jsonToken, callback
                    )
                )
                "INVALID_PARAM", "FAIL" -> {
                    // 请求失败，返回错误码code
                    AccountApi.mainHandler.post(
                        CallbackResponseRunnable(
                            callback, response, errorCode
                        )
                    )
                }
                else -> {
                    // 处理未处理code对应的未处理，下发一个code码
                    AccountApi.mainHandler.post(
                        CallbackSuccessNotifyRunnable(
                            callback, response, errorCode
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            // A body that is not a JSON object ends here.
            AccountApi.mainHandler.post(
                CallbackJsonErrorRunnable(
                    callback
                )
            )
        }
    }




}
