/*
 * Sends one step report on the IO scope without waiting for it; any failure of the call is
 * dropped, with no retry and no result.
 */
package com.lorrebex.libs.net

import kotlinx.coroutines.launch

/** Reports an app step to the server (type, a value, whether it is the first time). */
object UploadReporter {
    fun upload(type: Int, value: Long, first: Boolean) {
        AppDispatchers.io().launch {
            runCatching { ApiClient.service.report(ReportRequest(type, value, first)) }
        }
    }
}
