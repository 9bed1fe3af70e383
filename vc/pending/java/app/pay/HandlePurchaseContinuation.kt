/*
 * Resumes a suspended PayManager.handlePurchase call by storing the delivered result and passing
 * itself back in as the continuation.
 */
package app.pay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandlePurchaseContinuation(
    val payManager: PayManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Only the sign bit is added, and the lower bits keep the saved step, so 1 becomes
        // Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE

        return payManager.handlePurchase(null,this)
    }
}
