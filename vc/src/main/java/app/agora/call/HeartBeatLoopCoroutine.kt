/*
 * Sends one call heartbeat after a 3-second delay, using DeductionUtil.callId both as the alive
 * check and as the request's call ID. DeductionUtil.endCall zeroes that ID, so a pending run
 * becomes a no-op.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.launchRequest
import com.obnotro.common.XLog
import com.obnotro.vc.bean.AgoraRequest
import kotlinx.coroutines.delay

internal suspend fun heartBeatLoopCoroutine(channelName: String) {
    // Waits 3 s, then checks whether the call still exists before sending.
    delay(3000L)
    // 通话已结束（callId 已清零）则不再发送心跳包
    if (DeductionUtil.callId == 0L) {
        XLog.log("Agora", "*************通话结束,不再传通话心跳包（异常）")
        return
    }
    launchRequest({
        ServiceFactory.getService(ApiService::class.java)
            .sendHeartbeat(AgoraRequest(DeductionUtil.callId, channelName))
    }, { response ->
        XLog.log("Agora", "*************通话心跳包成功")
    }, { errorCode, msg ->
        if (channelName == UserAgoraManager.getInstance().channelName) {
            // The channel check keeps a late failure from an earlier call from stopping a newer
            // call on another channel.
            UserAgoraManager.getInstance().onServerStopped()
        }
        XLog.log("Agora", "*************通话心跳包失败 $errorCode, $msg")
    })
}
