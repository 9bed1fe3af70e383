/*
 * Parses a cached token JSON string into access token, refresh token and expiry fields;
 * TokenManager.saveToken builds it after rewriting expired_in.
 */
package account.login

import android.text.TextUtils
import com.obnotro.common.XLog
import org.json.JSONException
import org.json.JSONObject

class AccessToken internal constructor(cachedToken: String?) {

    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresAt: Long = 0

    init {

        // Null or empty input leaves both tokens null and expiresAt at 0.
        if (!TextUtils.isEmpty(cachedToken)){
            var tokenJson: JSONObject? = null
            try {
                tokenJson = JSONObject(cachedToken)
            } catch (e: JSONException) {
                expiresAt = 0
                XLog.e("VCToken", e.message!!)
            }

            if (tokenJson != null) {
                accessToken = tokenJson.optString("access_token")
                refreshToken = tokenJson.optString("refresh_token")
                // Holds epoch milliseconds when built by saveToken, which stores an absolute time
                // under expired_in.
                expiresAt = tokenJson.optLong("expired_in")
            }
        }
    }

    override fun toString(): String {
        return "$accessToken - $expiresAt"
    }
}
