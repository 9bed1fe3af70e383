/*
 * Retries the start of a normal call after a three-second delay. run waits, then passes the nested
 * request class to CommonUtils.request with a shared success logger and a channel-bound failure
 * handler. This retry is not retried again: its failure handler only logs, or stops the call.
 */
package app.agora.call

import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import com.obnotro.common.XLog
import com.obnotro.vc.bean.AgoraRequest
import com.obnotro.vc.bean.EmptyResponse
import kotlinx.coroutines.delay

/**
 * 延迟3秒后重新请求开始普通通话
 */
class CallStartDelayCoroutine(
    private val uid: Long,
    private val channel: String
) {
    suspend fun run() {
        delay(3000L)
        CommonUtils.request({ CallStartRequestCoroutine(uid, channel).run() }, DelayedCallStartSuccessLogger.instance, DelayedCallStartFailureHandler(channel))
    }


    class CallStartRequestCoroutine(
        private val uid: Long,
        private val channel: String
    ) {
        suspend fun run() = ServiceFactory.getService(ApiService::class.java).connectCall(AgoraRequest(uid, channel))
    }

    /**
     * 重新请求开始通话成功
     */
    class DelayedCallStartSuccessLogger: Function1<EmptyResponse, Unit> {
        override fun invoke(p: EmptyResponse) {
            XLog.i("Agora", "*************调用普通通话开始成功")
        }
        companion object { val instance = DelayedCallStartSuccessLogger() }
    }

    /**
     * 重新请求开始通话失败：仍是当前频道时结束通话
     */
    class DelayedCallStartFailureHandler(
        private val channel: String
    ): Function2<Int, String, Unit> {
        override fun invoke(code: Int, msg: String) {
            // Code 40001 only logs; every other code may stop the call.
            if(code == 40001) XLog.i("Agora", "*************渠道不存在)")
            else {
                // Compares against the live channel name, so a late failure for an old channel
                // does not stop a newer call.
                if(channel == UserAgoraManager.instance.channelName) UserAgoraManager.instance.onServerStopped()
            }
            XLog.i("Agora", "*************调用普通通话失败 $code, $msg")
        }
    }
}
