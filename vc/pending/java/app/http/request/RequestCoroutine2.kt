package app.http.request

import app.im.message.CommonUtils
import kotlinx.coroutines.withContext
import l.a.r0

/**
 * Runs block on r0.b_4, then delivers its result to callback on the caller's context; any
 * throwable goes to CommonUtils.handleError.
 */
suspend fun requestCoroutine2(callback: ((Any?) -> Unit)?, errFunc : (Int, String) -> Unit, block:suspend () -> Any?) {
    try {
        val ret = withContext(r0.b_4){ block() };
        // A null callback means the result is dropped, not an error.
        if (null != callback)
            callback(ret)
    } catch (e1 : Throwable) {
        CommonUtils.handleError(e1, callback, errFunc);
    }
}
