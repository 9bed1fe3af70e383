/*
 * Maps a private gift check JSON reply via Moshi into a gift, a Float vcoin_balance and an Int
 * photo_status.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class CheckPrivateGiftResponse(
    @Json(name = "gift")
    var gift: Gift,
    @Json(name = "vcoin_balance")
    var balance: Float,
    @Json(name = "photo_status")
    var photoStatus: Int
)
