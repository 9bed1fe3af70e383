/*
 * Wraps a no-argument callback so it can be called like a function.
 */
package app.http.request

class RequestCompletionAction(private val callback: () -> Unit) {

    operator fun invoke() {
        callback()
    }
}
