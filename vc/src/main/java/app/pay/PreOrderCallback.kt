/*
 * Receives the server's pre-order reply, creates the order through PayManager.createOrder, and on
 * success hands off to BillingLaunchCallback to open the billing flow; failures go to
 * PayManager.errorHandler.
 */
package app.pay

import app.im.message.launchRequest
import com.android.billingclient.api.SkuDetails
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.PayResponse
import com.obnotro.vc.bean.Product

internal class PreOrderCallback(val product: Product,val activity: BaseActivity,val skuDetails:SkuDetails): Function1<PayResponse,Unit> {

    override fun invoke(response: PayResponse) {
        // A response without tranId is dropped silently; no error is reported.
        if (response.tranId != null) {
            // The billing flow opens only after createOrder succeeds, and it reuses this same
            // response for its tranId.
            launchRequest(
                { PayManager.createOrder(product, response) },
                BillingLaunchCallback(
                    activity,
                    skuDetails,
                    response
                ),
                PayManager.errorHandler
            )
        }


    }

}
