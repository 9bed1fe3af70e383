/*
 * Creates an order on PayManager.store from a Product and the transaction id in a PayResponse, as
 * a one-argument suspend lambda. Each invoke or create builds a new instance that holds the same
 * product and response, and invokeSuspend then runs from label 0. The store call either returns
 * its value at once or suspends. On resume, label 1 returns the result or rethrows its failure.
 */
package app.pay

import com.obnotro.vc.bean.OrderRequest
import com.obnotro.vc.bean.PayResponse
import com.obnotro.vc.bean.Product
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class OrderSuspend(
    val product: Product,
    val response: PayResponse,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // tranId must be non-null here, because a null id throws NullPointerException
                // before any store call is made.
                val request = OrderRequest(
                    product.productId,
                    response.tranId!!,
                    product.price,
                    product.currencyCode,
                    product.amount
                )
                label = 1
                val value = PayManager.store.createOrder(request, this);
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
        return OrderSuspend(product, response, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return OrderSuspend(product, response, p1).invokeSuspend(Result.success(Unit))
    }
}
