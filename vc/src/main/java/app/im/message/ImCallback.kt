/*
 * Result contract for IM actions that return no value: exactly one of success or error with a code
 * and message.
 */
package app.im.message

interface ImCallback {
    fun onSuccess()
    fun onError(code: Int, error: String)
}
