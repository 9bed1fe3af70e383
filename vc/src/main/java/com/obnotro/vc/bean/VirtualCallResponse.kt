/*
 * Carries a user id, optional url and type read from snake_case JSON keys; condition is
 * @Transient, so Moshi skips it and it stays 0 after parsing.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class VirtualCallResponse(
    @Json(name = "user_id") var userId: Long,
    @Json(name = "url") var url: String?,
    @Json(name = "type") var type: Long,
) {
    @Transient
    var condition:Int = 0
}
