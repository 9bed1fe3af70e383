/*
 * Wraps the Play Billing client as suspend calls. connect starts the one shared client.
 * queryProducts fills the details cache, which purchase and the price getters read, so products
 * must be queried before they can be bought or priced. purchase parks its coroutine in flow, and
 * onPurchasesUpdated resumes it with the purchases the store reports as paid. consume and
 * acknowledge finish purchases afterwards.
 */
package com.lorrebex.gp

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger2

/**
 * Google Play Billing for the gem packs (in-app) and the subscriptions: one connection, the products' store
 * prices, the purchase flow, consuming and acknowledging.
 */
object BillingManager : PurchasesUpdatedListener {
    /**
     * Built once from the application context; it reports purchase results to this object's
     * onPurchasesUpdated.
     */
    private var client: BillingClient? = null
    private val details = HashMap<String, SkuDetails>()
    /**
     * The purchase waiting for the store's answer; only one waits at a time.
     */
    private var flow: CancellableContinuation<List<Purchase>>? = null

    private fun client(context: Context): BillingClient = client
        ?: BillingClient.newBuilder(context.applicationContext).setListener(this).enablePendingPurchases().build().also { client = it }

    fun isReady(context: Context): Boolean = client(context).isReady

    /** Connects to the store when not yet connected; true when connected. */
    suspend fun connect(context: Context): Boolean {
        val c = client(context)
        // Already connected, so no new connection is started.
        if (c.isReady) return true
        return suspendCancellableCoroutine { cont ->
            c.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // Resumes only a caller that is still waiting; any code other than OK gives
                    // false.
                    if (cont.isActive) cont.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                }

                // Nothing happens on disconnect; the next connect sees the client is not ready and
                // connects again.
                override fun onBillingServiceDisconnected() {}
            })
        }
    }

    /** Asks the store for the products [ids] of [type] (SkuType.INAPP or SUBS) and keeps their details. */
    suspend fun queryProducts(context: Context, type: String, ids: List<String>): List<SkuDetails> {
        // An empty id list or a failed connection returns nothing without asking the store.
        if (ids.isEmpty() || !connect(context)) return emptyList()
        val params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(type).build()
        val found = client(context).querySkuDetails(params).skuDetailsList.orEmpty()
        // Cached by product id; a later query replaces that product's entry.
        found.forEach { details[it.sku] = it }
        return found
    }

    /** The store's price of [productId] with its currency, once the store has named it. */
    fun getPrice(productId: String): String? = details[productId]?.price

    fun getFormattedPrice(productId: String): String? = getPrice(productId)

    /**
     * Runs the store's purchase flow for [productId], with the server's order as the account id; the purchases
     * of the product the store reports, or none when it was cancelled or the product is not on sale.
     */
    suspend fun purchase(activity: Activity, productId: String, orderId: String): List<Purchase> {
        // A product whose details were never queried cannot start a flow.
        val sku = details[productId] ?: return emptyList<Purchase>().also { AppLogger2.log(this, "purchase", "$productId is not on sale") }
        if (!connect(activity)) return emptyList()
        // A caller still waiting on an earlier flow is cancelled, so only the newest purchase
        // receives the store's answer.
        flow?.cancel()
        return suspendCancellableCoroutine { cont ->
            flow = cont
            val params = BillingFlowParams.newBuilder().setSkuDetails(sku).setObfuscatedAccountId(orderId).build()
            val result = client(activity).launchBillingFlow(activity, params)
            // If the flow cannot start, the caller gets an empty list at once.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                flow = null
                cont.resume(emptyList())
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        AppLogger2.log(this, "purchase", "store answered ${result.responseCode}")
        // Answers that arrive with no purchase waiting are only logged.
        val cont = flow ?: return
        flow = null
        // Only purchases in state PURCHASED count. Pending ones, and any code other than OK such
        // as a cancel, give an empty list.
        val paid = if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases.orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED } else emptyList()
        if (cont.isActive) cont.resume(paid)
    }

    /** Uses up a gem pack, so that it can be bought again. */
    suspend fun consume(context: Context, purchase: Purchase): Boolean =
        client(context).consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
            .billingResult.responseCode == BillingClient.BillingResponseCode.OK

    /** Acknowledges a subscription, as the store requires. */
    suspend fun acknowledge(context: Context, purchase: Purchase): Boolean = purchase.isAcknowledged ||
        client(context).acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
            .responseCode == BillingClient.BillingResponseCode.OK
}

/** The store price of a product, as the gem lists show it. */
object BillingHelper {
    /**
     * Returns the same value as BillingManager.getPrice, which is null until the product's details
     * are cached.
     */
    fun formatPrice(productId: String): String? = BillingManager.getPrice(productId)
}

object PriceUtils {
    /**
     * Also returns getPrice's value.
     */
    fun format(productId: String): String? = BillingManager.getPrice(productId)
}
