package app.pay

import com.obnotro.vc.bean.VerifyOrderResponse
import kotlin.coroutines.Continuation

internal class VerifyProductSuspend(completion: Continuation<Any?>?) {
    /** Asks the server for the payment state of the cached order. */
    suspend fun run(): VerifyOrderResponse {
        // Only outTradeNo is needed here; throws if nothing is cached.
        val (_, outTradeNo) = (PayManager.cachedPurchaseInfo)!!
        return PayManager.store.checkPayment(outTradeNo)
    }
}
