package app.subs

import android.content.Context
import app.im.message.CommonUtils
import subs.verify.GoogleSubsVerifier
import com.obnotro.vc.database.AppDatabase

/**
 * Body of SubsMgr.checkSubs: re-submits every stored SubsPurchaseInfo through
 * SubsMgr.submitOrder and, when the server accepts it, runs GoogleSubsVerifier
 * with a PurchaseCallback. Any exception is reported through CommonUtils.reportException.
 */
suspend fun CheckSubsCoroutine(subsMgr: SubsMgr, ctx: Context) {
    try {
        // Rows are removed only by PurchaseCallback after a successful verification, so a purchase
        // that fails again stays stored and is retried on the next run.
        for (purInfo in AppDatabase.getInstance().getSubsPurchaseDao().getAll()) {
            val subsResponse = subsMgr.submitOrder(
                ctx, purInfo.orderId, purInfo.token, purInfo.productId,
            )
            if (subsResponse.success == 1) {
                val verifier = GoogleSubsVerifier(
                    ctx, purInfo.orderId, purInfo.token, purInfo.productId,
                )
                verifier.resultCallback = PurchaseCallback(purInfo)
                verifier.startVerification()
            }
        }
    } catch (e: Throwable) {
        // The try wraps the whole loop, so one failing purchase stops the remaining ones from
        // being re-submitted in this run.
        CommonUtils.reportException(e, null, null)
    }
}
