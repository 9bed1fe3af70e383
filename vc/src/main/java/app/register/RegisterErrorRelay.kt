/*
 * Turns a code-and-message error callback into the wrapped no-argument action, discarding both
 * values.
 */
package app.register

class RegisterErrorRelay(
    private val callback: Function0<Unit>
) : Function2<Int, String, Unit> {
    
    override fun invoke(code: Int, msg: String) {
        callback.invoke()
    }
}
