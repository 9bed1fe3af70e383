/*
 * Calls the connectRandomMatch endpoint with the user id and channel; CallStartTask uses it
 * instead of connectCall when chatFrom is "match_call".
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.AgoraRequest

/**
 * 请求开始匹配通话
 */
class CallStartMatchCoroutine(
    private val uid: Long,
    private val channel: String
) {
    suspend fun run() = ServiceFactory.getService(ApiService::class.java).connectRandomMatch(AgoraRequest(uid, channel))
}
