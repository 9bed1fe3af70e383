/*
 * Moshi maps base_rate_type and base_rate into a rate entry.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class BaseRats(
    @Json(name = "base_rate_type") var baseRateType: Int,
    @Json(name = "base_rate") var baseRate: Float
)
