/*
 * JSON response model carrying an id, a user id, an optional url and a type.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class VirtualResponse(
    @Json(name = "id") var id: Int,
    @Json(name = "user_id") var userId: Long,
    @Json(name = "url") var url: String?,
    @Json(name = "type") var type: Int,
) {
    /**
     * Marked transient, so Moshi leaves it out of the JSON in both directions.
     */
    @Transient
    var virtualType: Int = 0
}
