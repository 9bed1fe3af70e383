/*
 * Reacts to a SubsClient's billing connection result: a successful setup requests details for a
 * copy of the client's product ids, while any other result or a lost service reports
 * onDisconnected to the listener, if one is set.
 */
package app.subs

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.obnotro.subs.SubsClient

class BillingListener(
    private val client: SubsClient
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Cleared in both callbacks before anything else runs.
        client.connecting = false
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val productList = ArrayList<String>()
            for (i in client.productIds) {
                productList.add(i)
            }
            client.querySubDetail(productList)
        } else {
            client.listener?.onDisconnected()
        }
    }

    override fun onBillingServiceDisconnected() {
        client.connecting = false
        client.listener?.onDisconnected()
    }
}
