/*
 * Asks PayManager.store to verify the purchase held in PayManager.cachedPurchaseInfo, as a
 * one-argument suspend lambda that keeps no other input. In the label 0 step the request is built
 * from the cached fields plus the app's package name. Label 1 returns or rethrows what the store
 * delivered.
 */
package app.pay

import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.VerifyOderRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

//validate order
internal class VerifyOrderSuspend(completion: Continuation<Any?>?) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // Destructuring is by position and takes the second, third, fifth and sixth
                // components, and a null cache throws NullPointerException here.
                // BillingLaunchCallback sets the token and order id to empty strings.
                val (_, outTradeNo, purchaseToken, _, price, orderId) = (PayManager.cachedPurchaseInfo)!!
                val request = VerifyOderRequest(
                    outTradeNo,
                    orderId,
                    BaseApplication.get().packageName, purchaseToken,
                    price
                )
                label = 1
                val value = PayManager.store.verifyOrder(request, this)
                if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return value
            }
            1 -> {
                return `$result`.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return VerifyOrderSuspend(completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return VerifyOrderSuspend(p1).invokeSuspend(Result.success(Unit))
    }
}
