/*
 * Holds two error callbacks and a log flag, and on invoke hands a Throwable with them to
 * CommonUtils.handleRequestError.
 */
package app.http.request

import app.im.message.CommonUtils

internal class ErrorCallbackHandler(
    private val callbackError: (RequestError) -> Unit,
    private val callbackHandleCode: (Int, String) -> Unit,
    private val showLog: Boolean
) {
    operator fun invoke(t: Throwable) {
        CommonUtils.handleRequestError(t, callbackError, callbackHandleCode, showLog)
    }
}
