/*
 * Moshi-parsed gift reply holding a numeric transaction ID and a Float balance.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class SendPrivateGiftResponse(
    @Json(name = "tran_id")
    var tranId: Long,
    @Json(name = "balance")
    var balance: Float,
)
