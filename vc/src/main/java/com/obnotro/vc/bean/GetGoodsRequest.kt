/*
 * Holds one read-only integer code, sent under the JSON key "vcoin_code".
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GetGoodsRequest(
    @Json(name = "vcoin_code") val vcoinCode: Int
)
