/*
 * Builds a preorder request from a SkuDetails and sends it to
 * PayManager.store.createGooglePreorder inside a one-argument suspend lambda. invoke and create
 * each make a fresh instance with the same sku. The request is built only in the label 0 step, and
 * label 1 just returns or rethrows the stored result.
 */
package app.pay

import com.android.billingclient.api.SkuDetails
import com.obnotro.vc.bean.PreOderRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PreOrderSuspend(
    private val sku: SkuDetails,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // The second argument is b() divided by 1000 in floating point, so 2500 becomes
                // 2.5. The other fields are fixed text, c(), the sku id and null.
                val request = PreOderRequest(
                    "VCOIN_RECHARGE",
                    ((sku.b()).toFloat() / 1000.toFloat()),
                    sku.c(),
                    sku.sku,
                    "buy diamond",
                    "none",
                    null
                )
                // label is set before the call, so a resume after suspension returns the result
                // without building the request again.
                label = 1
                val value = PayManager.store.createGooglePreorder(request, this);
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
        return PreOrderSuspend(sku, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return PreOrderSuspend(sku, p1).invokeSuspend(Result.success(Unit))
    }
}
