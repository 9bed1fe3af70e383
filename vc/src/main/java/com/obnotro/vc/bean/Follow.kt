/*
 * Wraps a target user id, serialized under the JSON key "target_user_id".
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class Follow(
    @Json(name = "target_user_id") var targetId: Long,
)
