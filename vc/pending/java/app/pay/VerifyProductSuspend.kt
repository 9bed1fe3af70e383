package app.pay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class VerifyProductSuspend(completion: Continuation<Any?>?) :
    SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var label = 0
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p1.getOrThrow()
                // Only outTradeNo is needed here; throws if nothing is cached.
                val (_, outTradeNo) = (PayManager.cachedPurchaseInfo)!!
                // State 1 returns the checkPayment result once the call resumes.
                label = 1
                val value = PayManager.store.checkPayment(outTradeNo, this);
                if (value == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return value
            }
            1 -> {
                return p1.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")


        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return VerifyProductSuspend(completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        // Runs a new instance from state 0 with an empty result.
        return VerifyProductSuspend(p1).invokeSuspend(Result.success(Unit))
    }
}
