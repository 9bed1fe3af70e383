/*
 * Error callback that ignores every code and message, shared through one instance.
 */
package app.user.info

class NoOpErrorHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}

    companion object {
        val instance = NoOpErrorHandler()
    }
}
