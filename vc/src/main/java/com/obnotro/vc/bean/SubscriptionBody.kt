/*
 * Pairs a subscription order with the SubsHeader sent as phead.
 */
package com.obnotro.vc.bean

data class SubscriptionBody(
    var subscription: SubscriptionOrder,
    var phead: SubsHeader
)
