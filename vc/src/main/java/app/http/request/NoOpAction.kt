/*
 * Singleton () -> Unit callback whose invoke does nothing.
 */
package app.http.request

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
