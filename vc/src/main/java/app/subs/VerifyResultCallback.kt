package app.subs

import app.user.info.UserInfoMgr
import app.im.message.CommonUtils

/**
 * Result of GoogleSubsVerifier for a posted order: on success passes the product id
 * to CommonUtils.sendMessage and refreshes the user info, otherwise reports the order;
 * the optional completion callback runs in both cases.
 */
class VerifyResultCallback(
    private val subsMgr: SubsMgr,
    private val productId: String,
    private val orderId: String,
    private val token: String,
    private val callback: (() -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // The message is sent before the refresh, so it does not wait for updated user info.
            CommonUtils.sendMessage(subsMgr.messageLiveData, productId)
            UserInfoMgr.instance.runWithCallbacks(true, onComplete = PostSubsEventAction)
        } else {
            // A failed verification is reported here but not stored for retry.
            subsMgr.reportOrder(orderId = orderId, purchaseToken = token, productId = productId)
        }
        // The callback runs on both branches, so the caller's completion step happens exactly once
        // per result.
        if (callback != null) {
            callback.invoke()
        }
    }
}
