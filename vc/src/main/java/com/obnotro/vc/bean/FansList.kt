/*
 * Pages user profiles with a nullable last-seen position; content defaults to empty.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class FansList(
    @Json(name = "last_seen_pos") var lastSeenPos: Long?,
    @Json(name = "content") var content: List<UserProfile>  = emptyList()
)
