package com.obnotro.vc.bean

import i.j.a.k_2 as Json

/**
 * All three fields are sent under snake_case JSON names.
 */
data class ReportVirtualRequest(
    @Json(name = "user_id") var userId: Long,
    @Json(name = "type") var type: Int,
    @Json(name = "virtual_id") var virtualId: Int
)
