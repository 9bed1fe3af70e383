/*
 * Holds the order id, token, package name and product id of one subscription order.
 */
package com.obnotro.vc.bean

data class SubscriptionOrder (
    var orderId: String,
    var token: String,
    var packageName: String,
    var productId: String,
)
