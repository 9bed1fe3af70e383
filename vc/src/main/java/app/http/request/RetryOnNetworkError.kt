/*
 * Allows a retry only when enabled, count is below 2 and cause is an Exception.
 */
package app.http.request

internal class RetryOnNetworkError(
    private val retryOnError: Boolean
) {
    operator fun invoke(cause: Throwable?, count: Long): Boolean {
        return retryOnError && count < 2 && cause is Exception
    }
}
