/*
 * Calls the connectCall endpoint with the user id and channel; CallStartTask runs it through
 * CommonUtils.request.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.AgoraRequest

/**
 * 请求开始普通通话
 */
class CallStartCoroutine(
    private val uid: Long,
    private val channel: String
) {
    suspend fun run() = ServiceFactory.getService(ApiService::class.java).connectCall(AgoraRequest(uid, channel))
}
