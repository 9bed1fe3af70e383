/*
 * Same contract as ExceptionCallback: token on success, or code, message and exception.
 */
package account.login.listener

interface ExceptionLoginCallback {
    fun onSuccess(accessToken: String?)
    fun onFailure(code: Int, message: String?, e: Exception)
}
