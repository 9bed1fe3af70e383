/*
 * Fetches the user profile with an empty request; a failed result is passed to the shared error
 * handler and then returned unchanged, like a successful one.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.UserProfile

class AfterLoginFetchProfile {

    suspend operator fun invoke(): ApiResult<UserProfile> {
        val apiRst = AppDispatchers.request {
            ApiClient.service.service().getUserProfile(EmptyRequest())
        }
        if (!apiRst.isSuccess) {
            AppDispatchers.handleError(apiRst, false)
        }
        return apiRst
    }
}
