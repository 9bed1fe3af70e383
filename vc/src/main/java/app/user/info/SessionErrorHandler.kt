/*
 * Code 1004 goes to the first callback and every other code goes to the second. Comparing the
 * decimal string is the same as comparing the int.
 */
package app.user.info

internal class SessionErrorHandler(
    private val onSessionExpired: (() -> Unit)?,
    private val onOtherError: (() -> Unit)?
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        if (code.toString() == "1004") {
            onSessionExpired?.invoke()
        } else {
            onOtherError?.invoke()
        }
    }
}
