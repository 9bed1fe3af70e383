package app.subs

import android.content.Context
import com.obnotro.vc.bean.SubsResponse

/**
 * Body of SubsMgr.orderVerification: submits the order id, token and product id
 * through SubsMgr.submitOrder and returns the SubsResponse.
 */
suspend fun OrderVerificationCoroutine(subsMgr: SubsMgr, ctx: Context,
                                       orderId: String,
                                       token: String,
                                       productId: String
) : SubsResponse {
    // This path only submits the order; starting verification is left to whoever handles the
    // returned SubsResponse.
    return subsMgr.submitOrder(ctx, orderId, token, productId)
}
