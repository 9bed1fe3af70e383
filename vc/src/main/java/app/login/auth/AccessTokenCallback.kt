/*
 * Parses the account response as JSON, stores its account_id in UserInfoMgr, then reports success
 * with the access token it was built with; a failure reports false, an empty token and the
 * message, or "error" when the message is null.
 */
package app.login.auth

import account.login.listener.StringCallback
import app.user.info.UserInfoMgr
import org.json.JSONObject

/**
 * AccessToken 获取账户信息的回调
 */
class AccessTokenCallback(
    private val callback: (Boolean, String, String) -> Unit,
    private val accessToken: String
) : StringCallback {

    override fun onSuccess(response: String?) {
        if (response != null) {
            val jsonObject = JSONObject(response)
            UserInfoMgr.getInstance().accountIdPref = jsonObject.optString("account_id")
            callback(true, accessToken, "success")
        }
    }

    override fun onFailure(stateCode: Int, message: String?) {
        callback(false, "", message ?: "error")
    }
}
