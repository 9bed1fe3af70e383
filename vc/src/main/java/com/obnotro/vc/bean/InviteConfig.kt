/*
 * Moshi-mapped invite setting whose start_date and end_date keys land in plain strings.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class InviteConfig(
    @Json(name = "type")
    var type: Int,
    @Json(name = "rate")
    var rate: Float,
    @Json(name = "start_date")
    var startTime: String,
    @Json(name = "end_date")
    var endTime: String
)
