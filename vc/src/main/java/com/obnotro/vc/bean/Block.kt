package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * Body naming a single user to block, serialized by Moshi as target_user_id.
 */
data class Block(
    @Json(name = "target_user_id")
    var targetId: Long,
)
