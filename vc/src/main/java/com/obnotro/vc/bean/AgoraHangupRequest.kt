/*
 * Moshi request body that pairs an integer reason code with a channel.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class AgoraHangupRequest(
    @Json(name = "reason")
    val reason: Int,
    @Json(name = "channel")
    val channel: String
)
