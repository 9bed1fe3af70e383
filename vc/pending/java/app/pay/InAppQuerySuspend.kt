/*
 * Runs one product-details query through PayManager.billingClient as a two-argument suspend lambda
 * that takes a CoroutineScope it never reads. invoke builds a fresh instance around params and
 * starts it at label 0. invokeSuspend moves label to 1 before calling querySkuDetails, so a later
 * resume lands in the branch that unwraps the delivered result. create copies params into a new
 * instance each time.
 */
package app.pay

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class InAppQuerySuspend(
    val params: SkuDetailsParams,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure that was delivered before the first step ran.
                `$result`.getOrThrow()
                val billingClient = PayManager.billingClient
                label = 1
                val value = billingClient.querySkuDetails(params,this)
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
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InAppQuerySuspend(params, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return InAppQuerySuspend(params, p2).invokeSuspend(Result.success(Unit))
    }

}
