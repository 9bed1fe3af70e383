/*
 * Reports a started match call, identified by its call id and channel, to the server's
 * connectRandomMatch route after a fixed wait; a successful report is only logged. Because delay
 * is cancellable, a coroutine cancelled during the wait sends nothing. A failed report may end the
 * local call, but only through the channel check below.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import com.obnotro.common.XLog
import com.obnotro.vc.bean.AgoraRequest
import kotlinx.coroutines.delay

suspend fun callStartMatchDelayCoroutine(callId: Long,channelName: String) {
    // Waits three seconds before telling the server the match call has started.
    delay(3000L)
    CommonUtils.request(
        {
            ServiceFactory.getService(ApiService::class.java).connectRandomMatch(
                AgoraRequest(callId,channelName)
            )
        },
        CallStartSuccessLogger.instance,
        {
                code,msg ->
            if(code==40001) {
                XLog.i("Agora", "*************渠道不存在)")
            }else {
                // Stops only if the failed channel is still the current one, so an older request
                // cannot end a newer call.
                if (channelName == UserAgoraManager.getInstance().channelName) {
                    UserAgoraManager.getInstance().onServerStopped()
                }
            }
            XLog.i("Agora", "*************调用匹配通话失败 $code, $msg")
        }
    )

}
