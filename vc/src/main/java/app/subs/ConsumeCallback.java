/*
 * Listener for the acknowledgement result of one subscription purchase. On success the purchase is
 * handed to the SubsClient's callback; on failure the response code goes to that callback as a
 * billing error. The callback is looked up only when the result arrives, and both branches do
 * nothing when none is registered.
 */
package app.subs;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obnotro.subs.SubsClient;

/**
 * The purchase is held so the success callback can be told which purchase was acknowledged.
 */
public final class ConsumeCallback implements AcknowledgePurchaseResponseListener {
    public final SubsClient client;
    public final Purchase purchase;

    public ConsumeCallback(SubsClient client, Purchase purchase) {
        this.client = client;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // 0 is the billing OK code; any other code is passed on unchanged to onBillingError.
        if (responseCode == 0) {
            SubsClient.BillingCallback callback = client.getListener();
            if (callback != null) {
                callback.onPurchase(purchase);
            }
        } else {
            SubsClient.BillingCallback callback = client.getListener();
            if (callback != null) {
                callback.onBillingError(responseCode);
            }
        }
    }
}
