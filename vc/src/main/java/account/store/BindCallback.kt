/*
 * Handles the reply to a bind request by sorting it on error_result.error_code and posting one
 * runnable to AccountApi.mainHandler, so the StringCallback is notified on the main thread.
 * Transport failures, success, known server errors, unknown codes and unparseable bodies each get
 * their own runnable type.
 */
package account.store

import account.http.ResponseCallback
import account.login.listener.StringCallback
import com.obnotro.common.XLog
import com.obnotro.libs.account.http.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 绑定请求的回调
 */
class BindCallback(private val callback: StringCallback?) : ResponseCallback {
    /**
     * Transport failure: the exception is passed on unchanged.
     */
    override fun onFailure(e: Exception) {
        AccountApi.mainHandler.post(
            FinishCallbackNetworkErrorRunnable(
                callback, e
            )
        )
    }

    override fun onSuccess(response: Response) {
        val result = response.body()
        try {
            // 请求结果
            val extras = JSONObject(result)
            // A missing error_result leaves resultCode and extraInfo null, and a null code is
            // routed to the else branch.
            val errorResult = extras.optJSONObject("error_result")
            val resultCode = errorResult?.optString("error_code")
            val extraInfo = errorResult?.optString("error_msg")
            // SUCCESS hands over the whole parsed object rather than one field, so the receiver
            // can read any key of the reply. The four named codes and all other codes both pass
            // the response and error_msg, differing only in runnable type.
            when (resultCode) {
                "SUCCESS" -> AccountApi.mainHandler.post(
                    JsonResultRunnable(
                        extras, callback
                    )
                )
                "INVALID_PHONENUMBER", "VERIFICATION_CODE_AUTH_NOT_PRESENT", "USER_HAS_BOUND", "USER_NOT_FOUND" -> {
                    // 由自己服务器下发的有意义的错误信息
                    AccountApi.mainHandler.post(
                        FinishCallbackSuccessRunnable(
                            callback, response, extraInfo
                        )
                    )
                }
                else -> {
                    // 处理未处理code对应的未处理，下发错误信息
                    AccountApi.mainHandler.post(
                        FinishCallbackResponseRunnable(
                            callback, response, extraInfo
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            XLog.e("HttpUtil", e.message!!)
            // Parse errors are logged first, then reported with the exception itself.
            AccountApi.mainHandler.post(
                FinishCallbackJsonErrorRunnable(
                    callback, e
                )
            )
        }
    }

}
