/*
 * Handles the SKU details query result for a SubsClient: a successful, non-empty list is appended
 * to the client's cached details and passed to its callback; anything else reaches the callback as
 * an error code.
 */
package app.subs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.obnotro.subs.SubsClient;

import java.util.List;

public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    public final SubsClient client;

    public SkuDetailsCallback(SubsClient client) {
        this.client = client;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // An OK code with a null or empty list still counts as a failure, so the error callback
        // then receives code 0.
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            // The cached list is appended, not replaced, and the purchase click listener searches
            // it later.
            client.getSkuDetailsList().addAll(list);
            SubsClient.BillingCallback callback = client.getListener();
            if (callback != null) {
                callback.onSkuDetails(list);
            }
        } else {
            SubsClient.BillingCallback callback = client.getListener();
            if (callback != null) {
                callback.onBillingError(billingResult.getResponseCode());
            }
        }
    }
}
