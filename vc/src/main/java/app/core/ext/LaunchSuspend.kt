/*
 * Turns a suspend block into callbacks for callback-style callers. The coroutine belongs to the
 * owner's lifecycle scope, so it is cancelled when the owner is destroyed, and a cancelled block
 * calls neither callback.
 */
package app.core.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block on this owner's lifecycle scope and hands its result to success; a thrown exception
 * goes to exception as code -1 with its message instead. Both callbacks run on the main thread.
 */
fun <T> LifecycleOwner.launchSuspend(
    block: suspend CoroutineScope.() -> T,
    success: (T) -> Unit,
    exception: (Int, String) -> Unit
) = lifecycleScope.launch {
    val result = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        exception(-1, e.message ?: "")
        return@launch
    }
    success(result)
}
