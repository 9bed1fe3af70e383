/*
 * A callback that takes a code and a message and ignores both.
 */
package app.agora.ui.listeners

object NoOpIntStringCallback : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
