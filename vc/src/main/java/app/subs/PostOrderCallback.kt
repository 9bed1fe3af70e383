package app.subs

import android.content.Context
import subs.verify.GoogleSubsVerifier
import com.obnotro.vc.bean.SubsResponse

/**
 * Handles the SubsResponse of a posted order: on success builds a GoogleSubsVerifier,
 * wires its resultCallback and starts verification; otherwise reports the order and
 * runs the optional completion callback.
 */
class PostOrderCallback(
    private val context: Context,
    private val verifyOrderId: String,
    private val token: String,
    private val productId: String,
    private val subsMgr: SubsMgr,
    private val callback: (() -> Unit)?,
) : (SubsResponse) -> Unit {
    override fun invoke(response: SubsResponse) {
        // Only success == 1 counts as accepted; any other value goes to reportOrder.
        if (response.success == 1) {
            val verifier = GoogleSubsVerifier(
                context, verifyOrderId, token, productId,
            )
            // The completion callback is handed on to the verifier result, so on this branch it
            // runs only after verification ends, not here.
            verifier.resultCallback = VerifyResultCallback(
                subsMgr, productId, verifyOrderId, token, callback,
            )
            verifier.startVerification()
        } else {
            // On rejection no verifier is created, so the callback must be run on this branch
            // directly.
            subsMgr.reportOrder(verifyOrderId, token, productId)
            if (callback != null) {
                callback.invoke()
            }
        }
    }
}
