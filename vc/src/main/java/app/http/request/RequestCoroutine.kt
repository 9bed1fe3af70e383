/*
 * Like ioRequestCoroutine, but block runs on Dispatchers.IO while onSuccess runs back on the
 * caller's dispatcher; any Throwable, including one thrown by onSuccess, goes to
 * handleRequestError with block and onError.
 */
package app.http.request

import app.im.message.handleRequestError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> requestCoroutine(
  block: suspend () -> T,
  onSuccess: ((T) -> Unit)?,
  onError: ((code: Int, message: String) -> Unit) = NoOpRequestErrorHandler
)  {
  try {
    val response = withContext(Dispatchers.IO) { block() }
    onSuccess?.invoke(response)
  } catch (e: Throwable) {
    e.handleRequestError<T>(block, onError)
  }
}
