/*
 * Completes the payment when the verify response state is exactly SUCCESS, passing on the cached
 * purchase info. Any other state reports code -2 with its description.
 */
package app.pay

import com.obnotro.vc.bean.VerifyOrderResponse

internal object VerifyOrderCallback : Function1<VerifyOrderResponse, Unit> {
    override fun invoke(verifyOderResponse: VerifyOrderResponse) {
        if (verifyOderResponse.tranState == "SUCCESS") {
            PayManager.handlePaySuccess(PayManager.cachedPurchaseInfo!!)
        } else {
            PayManager.errorHandler.invoke(-2, "verify error:" + verifyOderResponse.resultDesc)
        }
    }

}
