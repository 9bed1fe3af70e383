// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (same members as the library).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
