/*
 * Base class for gem-pack screens, built on BillingManager and the server's order and verify
 * calls. On start it queries store details for every pack id it can gather, then re-posts
 * goodsLiveData so observers redraw. buyProduct chains order creation, the store purchase, server
 * verification and consumption for each purchase. Only after at least one verified purchase does
 * it refresh the goods and call all four purchase hooks. The many same-purpose accessors and hooks
 * default to empty lists and no-ops, for subclasses to override.
 */
package com.lorrebex.qb.features.pay

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient
import com.lorrebex.gp.BillingManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.libs.net.OrderRequest
import com.lorrebex.libs.net.PayVerifyRequest
import com.lorrebex.libs.net.handleApiError
import com.lorrebex.libs.net.tryNetRequest
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.WalletManager
import kotlinx.coroutines.launch

typealias BasePayActivity<VB> = PayBaseActivity<VB>

/**
 * A screen that sells gem packs: it asks the store for its packs' prices, and a purchase goes order (server),
 * Play's purchase flow, check (server, which credits the gems), consume, new balance. The screens name their
 * packs and hear of a purchase under their own names.
 */
abstract class PayBaseActivity<VB : ViewBinding> : BaseActivity<VB>() {
    open val productList: List<GemProduct> get() = emptyList()

    open fun getGemItems(): List<GemProduct> = emptyList()

    open fun getGoodsList(): List<GemProduct> = emptyList()

    open fun getGoods(): List<GemProduct> = emptyList()

    open fun onPurchaseFinished(sku: String) {}

    open fun onSkuPurchased(sku: String) {}

    open fun onPurchaseSuccess(sku: String) {}

    open fun onPaySuccess(sku: String) {}

    val statisticsTargetUserId: String get() = intent.getStringExtra("targetId") ?: ""

    fun getStatisticsTargetId() = statisticsTargetUserId

    fun pageSource() = intent.getIntExtra("from", 0).toString()

    override fun initView(savedInstanceState: Bundle?) {
        // Pack ids from every accessor and PayInManager list are merged and deduplicated, so each
        // id is queried once.
        val ids = (productList + getGemItems() + getGoodsList() + getGoods() + PayInManager.sortedGoods + PayInManager.groupGoods +
            PayInManager.goodsListLiveData.value.orEmpty()).map { it.productId }.distinct()
        lifecycleScope.launch {
            BillingManager.queryProducts(this@PayBaseActivity, BillingClient.SkuType.INAPP, ids)
            // the lists show the store's prices once it has named them
            PayInManager.goodsLiveData.value = PayInManager.goodsLiveData.value
        }
    }

    /** The packs a screen that lays out its own view sells; the store is asked for them when it opens. */
    open fun getSkuList(): List<GemProduct> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ids = getSkuList().map { it.productId }
        // Skipped when the screen names no packs.
        if (ids.isNotEmpty()) lifecycleScope.launch { BillingManager.queryProducts(this@PayBaseActivity, BillingClient.SkuType.INAPP, ids) }
    }

    fun startPurchase(product: GemProduct) = buyProduct(product)

    fun purchase(product: GemProduct?) = product?.let { buyProduct(it) }

    fun buy(product: GemProduct) = buyProduct(product)

    fun buyProduct(product: GemProduct) {
        lifecycleScope.launch {
            showLoading()
            // A product without a type is ordered as type 0.
            val order = tryNetRequest { ApiClient.service.createOrder(OrderRequest(product.productId, product.type ?: 0)) }
            val orderId = order.data?.orderId
            // Without an order id no store purchase starts: the loading dialog closes and the
            // error is handled.
            if (!order.isSuccess || orderId == null) {
                dismissLoading()
                return@launch handleApiError(order, true)
            }
            var paid = false
            // Each purchase the store returns is checked on its own. A failed check is reported,
            // and the loop moves on without consuming that purchase.
            for (purchase in BillingManager.purchase(this@PayBaseActivity, product.productId, orderId)) {
                val check = tryNetRequest {
                    ApiClient.service.verifyPurchase(PayVerifyRequest(orderId, product.productId, purchase.purchaseToken, purchase.orderId))
                }
                if (!check.isSuccess) {
                    handleApiError(check, true)
                    continue
                }
                // Consumed only after the server has accepted it, and the server's gem total then
                // replaces the wallet value.
                BillingManager.consume(this@PayBaseActivity, purchase)
                check.data?.let { WalletManager.gemsLiveData.value = it.gems }
                paid = true
            }
            dismissLoading()
            // If no purchase was verified, none of the hooks run.
            if (!paid) return@launch
            PayInManager.updateGoods()
            // All four hooks get the same product id, one after another.
            onPurchaseFinished(product.productId)
            onSkuPurchased(product.productId)
            onPurchaseSuccess(product.productId)
            onPaySuccess(product.productId)
        }
    }

    /** Reads the new balance from the server. */
    fun afterPurchase() = WalletManager.refresh()

    // then runs straight after afterPurchase returns.
    fun afterPurchase(then: () -> Unit) {
        afterPurchase()
        then()
    }

    // The last notice shown by showDialogRes, which showDialog reads.
    private var notice: AlertDialog? = null

    fun showDialogRes(resId: Int) {
        notice = AlertDialog.Builder(this).setMessage(resId).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Runs [onClose] when the notice shown last closes. */
    fun showDialog(onClose: () -> Unit) {
        // With no notice yet, onClose runs at once. Otherwise it replaces any dismiss listener the
        // notice already had.
        notice?.setOnDismissListener { onClose() } ?: onClose()
    }
}
