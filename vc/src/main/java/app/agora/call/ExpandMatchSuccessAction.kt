/*
 * Expand-match success handler: logs a debug line and ignores the empty response body.
 */
package app.agora.call

import com.obnotro.common.XLog
import com.obnotro.vc.bean.EmptyResponse

internal object ExpandMatchSuccessAction : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        XLog.d("Agora", "*************调用接收扩大匹配成功")
    }
}
