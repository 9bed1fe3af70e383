/*
 * Suspends while asking the API service to apply for a call with the given user id.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.AgoraCallRequest

suspend fun prepareCallCoroutine(
    uid: Long,
    ) = ServiceFactory.getService(ApiService::class.java)
        .applyCall(AgoraCallRequest(uid))
