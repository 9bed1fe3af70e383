/*
 * Starts the Play billing purchase screen once a PayResponse and its SkuDetails are known,
 * receiving an EmptyResponse that it never reads. It checks that the billing client is ready. It
 * then caches the user, transaction, product and price in PayManager.cachedPurchaseInfo for the
 * verify steps, and finally builds the flow parameters and launches the flow.
 */
package app.pay

import com.android.billingclient.api.SkuDetails
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.bean.PayResponse
import com.android.billingclient.api.BillingFlowParams
import app.user.info.UserInfoMgr

internal class BillingLaunchCallback(
    private val activity: BaseActivity,
    private val skuDetails: SkuDetails,
    private val response: PayResponse
) : Function1<EmptyResponse, Unit> {

    override fun invoke(emptyResponse: EmptyResponse) {
        // tranId is read before the readiness check, so a null tranId throws even when the client
        // is disconnected.
        val tranId = response.tranId!!
        if (!PayManager.mBillingClient.isReady) {
            PayManager.errorHandler(
                PayManager.unknownErrorCode,
                "PAY_ERROR_DISCONNECT"
            )
        } else {
            val userId = UserInfoMgr.getInstance().userId2
            val skuDetails = skuDetails
            val productId = skuDetails.sku
            val price = skuDetails.price
            // The purchase token and order id start as empty strings, and the user id, tranId,
            // product id and price come from this call.
            PayManager.cachedPurchaseInfo =
                PayManager.PurchaseInfo(userId, tranId, "", productId, price,"")
            val data = BillingFlowParams.newBuilder()
            data.setSkuDetails(skuDetails)
            data.setObfuscatedAccountId(UserInfoMgr.getInstance().userId2.toString())
            data.setObfuscatedProfileId(tranId)
            val build = data.build()
            val activity = activity
            val result = PayManager.mBillingClient.launchBillingFlow(activity, build)
            // On failure, errorHandler receives the billing response code and debug message. On
            // success nothing more is done here.
            if (!PayManager.isSuccess(result)) {
                PayManager.errorHandler.invoke(result.responseCode, result.debugMessage)
            }
        }
    }
}
