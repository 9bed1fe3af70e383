/*
 * Calls the API service's user-push endpoint and returns its empty response.
 */
package app.user.info

import app.http.request.ApiService
import app.http.request.ServiceFactory

class RecomUserUploader {
    suspend fun upload(): com.obnotro.vc.bean.EmptyResponse {
        return ServiceFactory.getService(ApiService::class.java).getUserPush()
    }
}
