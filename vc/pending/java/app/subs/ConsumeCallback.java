package app.subs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obnotro.subs.SubsClient;

/**
 * Turns a consume result into a purchase success or failure callback.
 */
public final class ConsumeCallback {
    public final SubsClient client;
    public final Purchase purchase;

    public ConsumeCallback(SubsClient client, Purchase purchase) {
        this.client = client;
        this.purchase = purchase;
    }

    public final void onConsumeResult(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // 0 is the billing OK code; any other code is passed on unchanged to onPurchaseFailed.
        if (responseCode == 0) {
            SubsClient.Callback callback = client.callback;
            if (callback != null) {
                callback.onPurchased(purchase);
            }
        } else {
            SubsClient.Callback callback = client.callback;
            if (callback != null) {
                callback.onPurchaseFailed(responseCode);
            }
        }
    }
}
