/*
 * Moshi-parsed response whose only field is a non-null channel string.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class AgoraCallResponse(
    @Json(name = "channel")
    val channel: String
)
