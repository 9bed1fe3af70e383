/*
 * Calls block once, synchronously, on the current thread, and catches nothing.
 */
package app.http.request

fun requestErrorCoroutine(block: () -> Unit) {
  block()
}
