/*
 * Read-only report body in which targetId goes out as target_user_id and remark may be null.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ReportRequest(@Json(name = "target_user_id") val targetId: Long,
                    @Json(name = "type") val type: Int,
                    @Json(name = "remark") val remark: String?,
                    @Json(name = "source") val source: Int)
