/*
 * Fetches call info for the constructor's Int, sent as text inside an IdRequest; a failed result
 * goes to the shared error handler and is still returned.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.CallInfo
import com.lorrebex.libs.net.IdRequest

class AfterLoginFetchInfo(val i: Int) {

    suspend operator fun invoke(): ApiResult<CallInfo> {
        val apiRst = AppDispatchers.request {
            ApiClient.service.service().getCallInfo(IdRequest(i.toString()))
        }
        if (!apiRst.isSuccess) {
            AppDispatchers.handleError(apiRst, false)
        }
        return apiRst
    }
}
