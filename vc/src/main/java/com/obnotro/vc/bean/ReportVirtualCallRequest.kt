/*
 * Moshi body with user_id and type, both typed as Long.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ReportVirtualCallRequest(@Json(name = "user_id") var userId: Long, @Json(name = "type") var type: Long)
