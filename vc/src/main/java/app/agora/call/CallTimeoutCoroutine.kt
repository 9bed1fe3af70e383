/*
 * Sends a skip request for a random match, either awaited through run or started in the background
 * through launch.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import com.obnotro.vc.bean.AgoraRequest

/**
 * 通话超时请求
 */
class CallTimeoutCoroutine(private val request: AgoraRequest) {
    suspend fun run() = ServiceFactory.getService(ApiService::class.java).skipRandomMatch(request)

    /** Sends the skip request in the background. */
    fun launch() = CommonUtils.launchRequest({ run() })
}
