/*
 * Holds one SKU entry parsed by Moshi, with give_vcoin_amount read into amount.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class SubsInfo(
    @Json(name = "id")
    var id: String,
    @Json(name = "period")
    var period: Int,
    @Json(name = "give_vcoin_amount")
    var amount: Int
)
