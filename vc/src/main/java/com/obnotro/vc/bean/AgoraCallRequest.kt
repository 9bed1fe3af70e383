/*
 * Moshi request body whose userId serializes under the key target_user_id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class AgoraCallRequest(
    @Json(name = "target_user_id")
    val userId: Long
)
