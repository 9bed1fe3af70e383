/*
 * Emits the result of a suspending request block into a flow collector.
 */
package app.http.request

import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T> FlowCollector<T>.emitRequest(crossinline block: suspend () -> T) {
  emit(block())
}
