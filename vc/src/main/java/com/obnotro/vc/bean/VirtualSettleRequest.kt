/*
 * Settle request body, in which the code property is written under the JSON key id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class VirtualSettleRequest(
    @Json(name = "id") var code: Long,
    @Json(name = "duration") var duration: Long,
)
