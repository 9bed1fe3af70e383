/*
 * Expand-match failure handler: logs a debug line, ignoring code and message.
 */
package app.agora.call

import com.obnotro.common.XLog

internal object ExpandMatchFailureAction : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        XLog.d("Agora", "*************调用接收扩大匹配失败")
    }
}
