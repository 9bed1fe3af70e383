/*
 * Gives the app two process-wide coroutine scopes and sends server calls through request(), which
 * turns both nonzero result codes and thrown exceptions into a failed ApiResult. report,
 * handleResult and the top-level handleApiError all end in handleError, which logs the failure and
 * may show a toast.
 */
package com.lorrebex.libs.net

import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** App-wide coroutine scopes and the common handling of failed server calls. */
object AppDispatchers {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun scope(): CoroutineScope = appScope

    fun io(): CoroutineScope = ioScope

    /** Runs one server call and turns any failure into a failed [ApiResult]. */
    suspend fun <T> request(call: suspend () -> ApiResult<T>): ApiResult<T> =
        try {
            // Any nonzero code counts as a failure: the result is kept as it came, but it gets an
            // ApiException built from its own code and message.
            call().also { if (it.code != 0) it.exception = ApiException(it.code, it.message) }
        } catch (e: Exception) {
            ApiResult.failure<T>(e)
        }

    /** Logs a failed result without a message to the user. */
    fun report(result: ApiResult<*>, isSync: Boolean) = handleError(result, false)

    fun handleResult(result: ApiResult<*>, showToast: Boolean) = handleError(result, showToast)

    /** Logs a failed result and, when asked, shows its message. */
    fun handleError(result: ApiResult<*>, showToast: Boolean) {
        android.util.Log.w("AppDispatchers", "request failed: ${result.code} ${result.message}", result.exception)
        // The toast is launched on appScope so it runs on the main thread even when the caller is
        // on IO; a null message shows "error 404" for code 404.
        if (showToast) appScope.launch { ToastUtils.show(AppContextHolder.context, result.message ?: "error ${result.code}") }
    }
}

/** Logs a failed request (and toasts its message when [showToast]). */
fun handleApiError(result: ApiResult<*>, showToast: Boolean) = AppDispatchers.handleError(result, showToast)
