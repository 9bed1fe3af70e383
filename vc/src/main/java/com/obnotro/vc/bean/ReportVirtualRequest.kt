/*
 * Moshi writes these three properties under the keys user_id, type and virtual_id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ReportVirtualRequest(
    @Json(name = "user_id") var userId: Long,
    @Json(name = "type") var type: Int,
    @Json(name = "virtual_id") var virtualId: Int
)
