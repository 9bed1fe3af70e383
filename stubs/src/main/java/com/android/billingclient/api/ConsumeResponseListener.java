// Stand-in for Play Billing's ConsumeResponseListener (same members as the library).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
