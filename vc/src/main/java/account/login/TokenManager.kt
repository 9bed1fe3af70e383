/*
 * Singleton that turns a token JSON response into an AccessToken and caches the JSON in private
 * SharedPreferences. saveToken makes expired_in absolute before building currentToken and saving,
 * so both hold the same expiry.
 */
package account.login

import android.content.Context
import com.obnotro.common.XLog
import org.json.JSONException
import org.json.JSONObject

class TokenManager private constructor() {

    internal var currentToken: AccessToken? = null
    /**
     * Resolved when getInstance first runs, so LoginManager.appContext must already be set.
     */
    internal val preferences = LoginManager.getContext()
            .getSharedPreferences(
                    "com.obnotro.AccessTokenManager.SharedPreferences",
                    Context.MODE_PRIVATE
            )

    fun saveToken(token: String?): AccessToken? {
        if (token == null) return currentToken

        var tokenJson: JSONObject? = null
        try {
            tokenJson = JSONObject(token)
            // An expired_in of 3600 at now 1,000,000 ms becomes 4,600,000 ms.
            val expiredIn = System.currentTimeMillis() + tokenJson.optLong("expired_in") * 1000
            tokenJson.put("expired_in", expiredIn)

            currentToken = AccessToken(tokenJson.toString())
        } catch (e: JSONException) {
            XLog.e("TokenManager", e.message!!)
        }

        // Unparseable input skips saving and returns the previous token.
        if (tokenJson != null) {
            preferences.edit().putString("com.obnotro.TokenManager.CachedToken", tokenJson.toString()).apply()
        }

        return currentToken
    }

    companion object {

        private val lazyInstance = lazy {
            TokenManager()
        }

        @JvmStatic fun getInstance(): TokenManager {
            return lazyInstance.value
        }
    }

}
