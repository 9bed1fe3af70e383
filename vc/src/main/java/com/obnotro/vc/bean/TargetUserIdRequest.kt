/*
 * Request body holding one user id, which Moshi serializes under the key target_user_id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class TargetUserIdRequest(
    @Json(name = "target_user_id")
    val userId: Long
)
