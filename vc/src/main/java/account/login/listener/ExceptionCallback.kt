/*
 * Reports an access token string on success, or code, message and exception.
 */
package account.login.listener

interface ExceptionCallback {
    fun onSuccess(accessToken: String?)
    fun onFailure(code: Int, message: String?, e: Exception)
}
