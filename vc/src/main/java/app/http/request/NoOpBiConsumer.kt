/*
 * Singleton (Int, String) -> Unit callback that ignores both arguments.
 */
package app.http.request

object NoOpBiConsumer : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, message: String) {
    }
}
