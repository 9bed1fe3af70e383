package app.subs

import com.obnotro.common.XLog

/**
 * Failure handler of a posted order: logs the code and message under "SubsMgr",
 * reports the order via SubsMgr.reportOrder and runs the optional completion callback.
 */
class PostOrderFailCallback(
    private val subsMgr: SubsMgr,
    private val verifyOrderId: String,
    private val token: String,
    private val productId: String,
    private val callback: (() -> Unit)?,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        // The code and message are only logged; the order is reported the same way for any failure
        // code.
        XLog.log("SubsMgr", "postOrder fail code:$code  msg:$msg")
        subsMgr.reportOrder(verifyOrderId, token, productId)
        // Running the callback here means the caller's completion step also happens when the
        // request itself fails.
        if (callback != null) {
            callback.invoke()
        }
    }
}
