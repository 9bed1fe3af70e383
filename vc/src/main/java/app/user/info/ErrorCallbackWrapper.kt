/*
 * Relays code and message to the callback, and does nothing without one.
 */
package app.user.info

class ErrorCallbackWrapper(private val callback: ((Int, String) -> Unit)?) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        callback?.invoke(code, msg)
    }
}
