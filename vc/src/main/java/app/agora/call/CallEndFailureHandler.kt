/*
 * A failure handler of the (code, message) shape that writes both values into one error log under
 * the Agora tag.
 */
package app.agora.call

import com.obnotro.common.XLog

/** Logs a failed hangup report; the call is already over on this side. */
object CallEndFailureHandler : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        XLog.e("Agora", "*************调用通话结束失败 $code $msg")
    }
}
