/*
 * Gift-wall entry pairing a gift (gift_info) with its count (gift_amount).
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GiftWallInfo (
    @Json(name = "gift_info")
    var gift: Gift,
    @Json(name = "gift_amount")
    var giftAmount:Int
)
