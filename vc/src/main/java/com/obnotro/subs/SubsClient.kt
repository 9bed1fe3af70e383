/*
 * Connects an Android lifecycle to a Play Billing client for subscription products. The lifecycle
 * owner drives it: ON_CREATE builds the client with this object as its purchase listener and
 * starts connecting. ON_RESUME reconnects only when no attempt is flagged and the client is not
 * ready. ON_DESTROY ends the connection and drops the client, the cached details and the listener.
 * Store results arrive through onPurchasesUpdated and the helper callbacks, each of which receives
 * this instance.
 */
package com.obnotro.subs

import com.android.billingclient.api.SkuDetailsParams
import app.subs.SkuDetailsCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.obnotro.common.base.BaseApplication
import app.subs.ConsumeCallback
import app.subs.BillingListener

class SubsClient(
    val productIds: ArrayList<String>,
    var listener: BillingCallback?
) : LifecycleEventObserver, PurchasesUpdatedListener {
    var billingClient: BillingClient? = null
    /**
     * Set to true before each startConnection call, so ON_RESUME does not start a second attempt
     * while one is flagged.
     */
    var connecting = false
    val skuDetailsList = ArrayList<SkuDetails>()

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                billingClient = BillingClient.newBuilder(BaseApplication.getApplication())
                    .setListener(this).enablePendingPurchases().build()
                connecting = true
                billingClient!!.startConnection(BillingListener(this))
            }
            Lifecycle.Event.ON_RESUME -> {
                // Reconnect only when no attempt is flagged and the client is missing or not
                // ready.
                if (!connecting && (billingClient == null || !billingClient!!.isReady)) {
                    connecting = true
                    billingClient?.startConnection(BillingListener(this))
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                billingClient?.endConnection()
                billingClient = null
                // Cleared together with the client, so cached details do not outlive the
                // connection they came from.
                skuDetailsList.clear()
                listener = null
            }
            else -> {}
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        // Any non-OK code goes to onBillingError, and so does an OK result that has a null
        // purchase list.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Completed purchases still have to be acknowledged
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Pending purchases are passed over here, and a request is sent only for a
                    // PURCHASED purchase that is not yet acknowledged.
                    if (!purchase.isAcknowledged) {
                        val acknowledgeParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        billingClient?.apply {
                            // this@SubsClient is needed because inside apply, this refers to the
                            // BillingClient.
                            acknowledgePurchase(acknowledgeParams, ConsumeCallback(this@SubsClient, purchase))
                        }
                    }
                }
            }
        } else {
            listener?.onBillingError(responseCode)
        }
    }

    /** Asks the store for the subscription details of the given products; SkuDetailsCallback keeps them. */
    fun querySubDetail(productList: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(productList).setType(BillingClient.SkuType.SUBS).build()
        billingClient?.querySkuDetailsAsync(params, SkuDetailsCallback(this))
    }

    interface BillingCallback {
        fun onConnected()
        fun onDisconnected()
        fun onSkuDetails(skuList: List<SkuDetails>)
        fun onPurchase(purchase: Purchase)
        fun onBillingError(errorCode: Int)
    }
}
