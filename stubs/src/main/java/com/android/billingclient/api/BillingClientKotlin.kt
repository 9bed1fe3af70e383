// Stand-in for Play Billing's billing-ktx suspend extensions (BillingClientKotlinKt) and their result
// classes; they answer from the BillingClient stand-in (unpaid unless a test set products/purchases).
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val list = ArrayList<SkuDetails>()
    val result = skuDetailsResult(params, list)
    return SkuDetailsResult(result, if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null)
}

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val list = ArrayList<Purchase>()
    return PurchasesResult(purchasesResult(skuType, list), list)
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(consumeResult(params), params.purchaseToken)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledgeResult(params)
