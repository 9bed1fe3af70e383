/*
 * Failure callback that ignores its code and message and only logs a debug line.
 */
package app.agora.call

import com.obnotro.common.XLog

/**
 * 调用拒绝扩大匹配结果失败时
 */
object ExpandMatchRejectHandler : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        XLog.d("Agora", "*************调用拒绝扩大匹配失败")
    }

}
