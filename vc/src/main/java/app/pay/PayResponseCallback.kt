/*
 * On a successful PayResponse, starts the payment check request and sends its result to
 * VerifyOrderCallback. Otherwise it reports code -3 with the server's error text.
 */
package app.pay

import app.im.message.launchRequest
import com.obnotro.vc.bean.PayResponse

internal object PayResponseCallback : Function1<PayResponse, Unit> {

    override fun invoke(payResponse: PayResponse) {
        if (payResponse.success == true) {
            launchRequest(
                VerifyProductSuspend(null)::run,VerifyOrderCallback,
                PayManager.errorHandler
            )
        } else {
            PayManager.errorHandler(-3, "verify product error:" + payResponse.errorResult)
        }
    }
}
