/*
 * Heartbeat success handler: writes a log line through XLog.log and ignores the empty response.
 */
package app.agora.call

import com.obnotro.common.XLog
import com.obnotro.vc.bean.EmptyResponse

internal object HeartBeatSuccessAction : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        XLog.log("Agora", "*************通话心跳包成功")
    }
}
