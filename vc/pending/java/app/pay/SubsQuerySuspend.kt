package app.pay

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Queries product details through PayManager.billingClient as a suspend lambda over a
 * CoroutineScope, with the same steps as InAppQuerySuspend in a separate class. invoke ignores the
 * scope, builds a new instance around params and runs it from label 0.
 */
internal class SubsQuerySuspend (
    val params: SkuDetailsParams,completion: Continuation<Any?>?):SuspendLambda(2,completion), Function2<CoroutineScope, Continuation<Any?>, Any?>{
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                val billingClient = PayManager.billingClient
                // label becomes 1 before the query. If querySkuDetails returns
                // COROUTINE_SUSPENDED, the later resume goes straight to returning the result
                // instead of querying again.
                label = 1
                val value = billingClient.querySkuDetails(params,this)
                if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return value
            }
            1 -> {
                // Returns the query result, or rethrows the failure the query delivered.
                return `$result`.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubsQuerySuspend(params, completion as Continuation<Any?>)
    }
    override fun invoke(p0: CoroutineScope, p1: Continuation<Any?>): Any? {
        return SubsQuerySuspend(params, p1).invokeSuspend(Result.success(Unit))
    }
}
