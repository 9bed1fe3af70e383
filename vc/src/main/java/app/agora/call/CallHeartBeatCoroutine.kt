/*
 * Sends one heartbeat request for a channel, paired with the call id currently held in
 * DeductionUtil; endCall resets that id to 0.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.AgoraRequest

internal suspend fun callHeartBeatCoroutine(channelName: String) =
    ServiceFactory.getService(ApiService::class.java).sendHeartbeat(
        AgoraRequest(
            DeductionUtil.callId,
            channelName
        )
    )
