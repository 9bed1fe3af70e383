// Stand-in for Play Billing's BillingClient (the Play Store service is not here). It answers UNPAID:
// a connection succeeds, but there are no products and no purchases, and the purchase flow ends with
// USER_CANCELED. Only a test's own call (setSkuDetailsForTest / setPurchasesForTest) puts products or
// purchases in. Results go to the listeners on the main thread, as the library does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<SkuDetails> testSkuDetails = new ArrayList<>();
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    /** Products the store "offers" from now on (none unless a test sets them). */
    public static void setSkuDetailsForTest(List<SkuDetails> skuDetails) {
        synchronized (testSkuDetails) {
            testSkuDetails.clear();
            if (skuDetails != null) testSkuDetails.addAll(skuDetails);
        }
    }

    /** Purchases the user "owns" of a SKU type (none unless a test sets them). */
    public static void setPurchasesForTest(String skuType, List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.put(skuType, purchases == null ? new ArrayList<>() : new ArrayList<>(purchases));
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored here; the library keeps it to bind to the Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Ready is set and OK is posted at once, with no service binding; the library becomes
        // ready only once the Play Store service connects, and may report BILLING_UNAVAILABLE or a
        // disconnect instead.
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    /**
     * Starts the "purchase flow": nobody pays, so it ends with USER_CANCELED on the purchases listener, unless a
     * test's own call (setPurchasesForTest) made the user own the flow's SKU: then it ends OK with that purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity goes unused and no purchase screen is shown; where the library answers
        // ITEM_ALREADY_OWNED for an item the user already owns, this flow succeeds with it.
        if (!ready) return disconnected();
        List<Purchase> owned = new ArrayList<>();
        SkuDetails sku = params.getSkuDetails();
        if (sku != null) for (Purchase p : findPurchases(sku.getType())) if (p.getSkus().contains(sku.getSku())) owned.add(p);
        if (!owned.isEmpty()) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""), owned));
            return BillingResult.of(BillingResponseCode.OK, "");
        }
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /** The test-set products among the asked SKU ids and type. */
    List<SkuDetails> findSkuDetails(SkuDetailsParams params) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (testSkuDetails) {
            for (SkuDetails d : testSkuDetails) {
                if (d.getType().equals(params.getSkuType()) && params.getSkusList().contains(d.getSku())) found.add(d);
            }
        }
        return found;
    }

    List<Purchase> findPurchases(String skuType) {
        synchronized (testPurchases) {
            List<Purchase> list = testPurchases.get(skuType);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** Removes the purchase with the token from the owned ones (consume); false if none matches. */
    boolean consume(String token) {
        synchronized (testPurchases) {
            for (List<Purchase> list : testPurchases.values()) {
                for (Purchase p : list) {
                    if (p.getPurchaseToken().equals(token)) return list.remove(p);
                }
            }
        }
        return false;
    }

    boolean acknowledge(String token) {
        synchronized (testPurchases) {
            for (List<Purchase> list : testPurchases.values()) {
                for (Purchase p : list) {
                    if (p.getPurchaseToken().equals(token)) {
                        // The flag is set on the shared Purchase object itself, which earlier
                        // queries and the test's own list also hold; a Purchase returned by the
                        // library never changes, and only a new query shows the acknowledgement.
                        p.acknowledged = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    BillingResult skuDetailsResult(SkuDetailsParams params, List<SkuDetails> out) {
        if (!ready) return disconnected();
        out.addAll(findSkuDetails(params));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    BillingResult purchasesResult(String skuType, List<Purchase> out) {
        if (!ready) return disconnected();
        out.addAll(findPurchases(skuType));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    BillingResult consumeResult(ConsumeParams params) {
        if (!ready) return disconnected();
        return consume(params.getPurchaseToken()) ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }

    BillingResult acknowledgeResult(AcknowledgePurchaseParams params) {
        if (!ready) return disconnected();
        return acknowledge(params.getPurchaseToken()) ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        BillingResult result = skuDetailsResult(params, list);
        main.post(() -> listener.onSkuDetailsResponse(result, result.getResponseCode() == BillingResponseCode.OK ? list : null));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        BillingResult result = purchasesResult(skuType, list);
        main.post(() -> listener.onQueryPurchasesResponse(result, list));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = consumeResult(params);
        main.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = acknowledgeResult(params);
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }
}
