/*
 * Delivers an access token on success, or an error code and message.
 */
package account.login.listener

interface LoginTokenCallback {
    fun onSuccess(accessToken: String?)
    fun onFailure(code: Int, message: String?)
}
