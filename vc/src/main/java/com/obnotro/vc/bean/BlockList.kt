package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * One page of user profiles with a nullable position value; content defaults to empty.
 */
data class BlockList(
    @Json(name = "last_seen_pos")
    var lastSeenPos: Long?,
    @Json(name = "content")
    var content: List<UserProfile> = listOf(),
)
