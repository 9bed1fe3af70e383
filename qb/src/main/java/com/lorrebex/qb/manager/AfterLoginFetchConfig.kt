/*
 * Fetches the app configuration through AppDispatchers.request with an empty request body, passing
 * a failed result to the shared error handler.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppConfig
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.EmptyRequest

class AfterLoginFetchConfig {

    suspend operator fun invoke(): ApiResult<AppConfig> {
        val apiRst = AppDispatchers.request {
            ApiClient.service.service().getAppConfig(EmptyRequest())
        }
        // Failures are still returned to the caller after handling.
        if (!apiRst.isSuccess) {
            AppDispatchers.handleError(apiRst, false)
        }
        return apiRst
    }
}
