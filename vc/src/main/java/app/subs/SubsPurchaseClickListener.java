/*
 * Click listener for the subscription screen's purchase action. It reads the product id of the
 * carousel's selected item, finds the matching entry among the SKU details the SubsClient has
 * already loaded, and launches the billing flow with it; if none matches, the client's callback
 * gets an error instead. Whenever a product id is present the purchase attempt is reported,
 * whether or not the flow started.
 */
package app.subs;

import android.text.TextUtils;
import android.view.View;

import subs.carousel.SubsSelector;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.obnotro.subs.SubsActivity;
import com.obnotro.subs.SubsClient;

public final class SubsPurchaseClickListener implements View.OnClickListener {
    public final SubsActivity activity;

    public SubsPurchaseClickListener(SubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SkuDetails details = null;
        SubsSelector selector = activity.getCarousel();
        SubsViewBean data = selector.getSelectedView().getData();
        // With no data or no product id the click does nothing at all, not even the report.
        if (data != null) {
            String productId = data.getProductId();
            if (productId != null) {
                SubsClient client = activity.getSubsClient();
                for (SkuDetails item : client.getSkuDetailsList()) {
                    // TextUtils.equals compares content and tolerates nulls; the loop stops at the
                    // first match.
                    if (TextUtils.equals(productId, item.getSku())) {
                        details = item;
                        break;
                    }
                }
                if (details == null) {
                    // The selected product has no loaded SKU details.
                    SubsClient.BillingCallback callback = client.getListener();
                    if (callback != null) {
                        callback.onBillingError(-1);
                    }
                } else {
                    BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                    BillingFlowParams params = builder.setSkuDetails(details).build();
                    BillingClient billingClient = client.getBillingClient();
                    // Without a billing client the flow is skipped silently, yet the report below
                    // still runs.
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(activity, params);
                    }
                }
                activity.reportPurchase(productId, "0", "");
            }
        }
    }
}
