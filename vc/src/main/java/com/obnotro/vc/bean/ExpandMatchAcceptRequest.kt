/*
 * Carries a target user id and channel string under Moshi JSON keys.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ExpandMatchAcceptRequest(
    @Json(name = "target_user_id") var userId: Long,
    @Json(name = "channel") var channel: String
)
