/*
 * Pairs a record_id with a boolean, and Moshi writes the property comfirm under the key confirm.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ReplyGuildApplyRequest(@Json(name = "record_id") var recordId: Long, @Json(name = "confirm") var comfirm: Boolean)
