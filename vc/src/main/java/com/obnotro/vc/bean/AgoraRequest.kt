/*
 * Moshi request body that combines a target user id with a channel.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class AgoraRequest(
    @Json(name = "target_user_id")
    val userId: Long,
    @Json(name = "channel")
    val channel: String
)
