/*
 * A success handler for the report that a match call started; it writes one info log under the
 * Agora tag.
 */
package app.agora.call

import com.obnotro.common.XLog
import com.obnotro.vc.bean.EmptyResponse

/**
 * Success handler that only logs. The response is ignored.
 */
object CallStartMatchSuccessLogger : (EmptyResponse) -> Unit {
    override fun invoke(p1: EmptyResponse) {
        XLog.i("Agora", "*************调用匹配通话开始成功")
    }
}
