/*
 * Delivers a nullable string value, or an error code and message.
 */
package account.login.listener

interface StringCallback {
    fun onSuccess(value: String?)
    fun onFailure(code: Int, message: String?)
}
