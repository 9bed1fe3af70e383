package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * Moshi body for refusing an expanded match, the same keys as ExpandMatchAcceptRequest.
 */
data class ExpandMatchRefuseRequest(
    @Json(name = "target_user_id") var userId: Long,
    @Json(name = "channel") var channel: String
)
