/*
 * Same flow as ioRequestCoroutine: block runs in the current context, onSuccess gets its result,
 * and failures, including ones from onSuccess, go to handleRequestError.
 */
package app.http.request

import app.im.message.handleRequestError

suspend fun <T> ioRequestCoroutineSecond(
  block: suspend () -> T,
  onSuccess: ((T) -> Unit)?,
  onError: ((code: Int, message: String) -> Unit) = NoOpRequestErrorHandler
)  {
  try {
    val response = block()
    onSuccess?.invoke(response)
  } catch (e: Throwable) {
    e.handleRequestError<T>(block, onError)
  }
}
