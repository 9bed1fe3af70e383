/*
 * Maps a Moshi-parsed list of coin bill entries along with its last_seen_pos, size and has_next
 * fields.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class CoinBillResponse(
    @Json(name = "content")
    var content: List<CoinBillVo>,
    @Json(name = "last_seen_pos")
    var last_seen_pos: Long,
    @Json(name = "size")
    var size: Int,
    @Json(name = "has_next")
    var hasNext: Boolean
)
