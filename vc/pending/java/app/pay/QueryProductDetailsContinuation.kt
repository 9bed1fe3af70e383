/*
 * Resumes a suspended PayManager.queryProductDetails call by storing the delivered result and
 * re-entering that method with itself as the continuation.
 */
package app.pay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class QueryProductDetailsContinuation(
    val payManager: PayManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var inAppDeferred: Any? = null
    var `subsDeferred`: Any? = null
    var `productList`: Any? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Only the sign bit is added, and the lower bits keep the saved step number.
        label = label or Int.MIN_VALUE
        return payManager.queryProductDetails(this)
    }
}
