/*
 * Subclasses supply the product ids and may override onPurchaseComplete. Work runs in
 * lifecycleScope, so it is cancelled when the activity is destroyed. The loading indicator stays
 * up from the start of purchaseSku until the order fails, a purchase is verified, or every
 * returned purchase has been tried.
 */
package com.lorrebex.qb.features.subs

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient
import com.lorrebex.gp.BillingManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.OrderRequest
import com.lorrebex.libs.net.PayVerifyRequest
import com.lorrebex.libs.net.handleApiError
import com.lorrebex.libs.net.tryNetRequest
import com.lorrebex.qb.manager.VipNavigator
import kotlinx.coroutines.launch

/**
 * A screen that sells subscriptions ([getSkus]): a purchase goes order (server), Play's purchase flow, check (server,
 * which turns VIP on), acknowledge, then [onPurchaseComplete], which reloads the VIP state and closes the screen.
 */
abstract class BaseSubsActivity<VB : ViewBinding> : BaseActivity<VB>() {
    abstract fun getSkus(): List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { BillingManager.queryProducts(this@BaseSubsActivity, BillingClient.SkuType.SUBS, getSkus()) }
    }

    fun purchaseSku(sku: String) {
        lifecycleScope.launch {
            showLoading()
            BillingManager.queryProducts(this@BaseSubsActivity, BillingClient.SkuType.SUBS, listOf(sku))
            val order = tryNetRequest { ApiClient.service.createOrder(OrderRequest(sku, 0)) }
            val orderId = order.data?.orderId
            // A failed order or a missing order id ends the flow here, before Play's purchase flow
            // is opened.
            if (!order.isSuccess || orderId == null) {
                dismissLoading()
                return@launch handleApiError(order, true)
            }
            // Each purchase returned is checked in turn; the first one the server accepts wins,
            // and a rejected one is reported and skipped. With none returned or none accepted, the
            // screen stays open.
            for (purchase in BillingManager.purchase(this@BaseSubsActivity, sku, orderId)) {
                val check = tryNetRequest {
                    ApiClient.service.verifyPurchase(PayVerifyRequest(orderId, sku, purchase.purchaseToken, purchase.orderId))
                }
                if (!check.isSuccess) {
                    handleApiError(check, true)
                    continue
                }
                // Acknowledged only after the server's check has succeeded.
                BillingManager.acknowledge(this@BaseSubsActivity, purchase)
                dismissLoading()
                return@launch onPurchaseComplete(sku, purchase.orderId, purchase.purchaseToken)
            }
            dismissLoading()
        }
    }

    /**
     * Overrides that skip super must refresh the VIP state and finish the screen themselves.
     */
    open fun onPurchaseComplete(sku: String, orderId: String, purchaseToken: String) {
        VipNavigator.refresh()
        finish()
    }
}
