package app.http.request

import app.im.message.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block on Dispatchers.IO, then delivers its result to callback on the caller's context; any
 * throwable goes to CommonUtils.handleError.
 */
suspend fun requestCoroutine2(callback: ((Any?) -> Unit)?, errFunc : (Int, String) -> Unit, block:suspend () -> Any?) {
    try {
        val ret = withContext(Dispatchers.IO){ block() };
        // A null callback means the result is dropped, not an error.
        if (null != callback)
            callback(ret)
    } catch (e1 : Throwable) {
        CommonUtils.handleError(e1, callback, errFunc);
    }
}
