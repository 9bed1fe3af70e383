/*
 * Moshi-mapped response wrapping the gift-wall entries found under the gift_walls key.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GiftWallInfoResponse(
    @Json(name = "gift_walls")
    var giftWalls:List<GiftWallInfo>
)
