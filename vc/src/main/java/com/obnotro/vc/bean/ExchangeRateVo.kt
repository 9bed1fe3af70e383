/*
 * Maps an exchange rate JSON via Moshi into a Float rate and a nullable base_rates list.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ExchangeRateVo(
    @Json(name = "rate")
    var rate: Float,
    @Json(name = "base_rates")
    var baseRates: List<BaseRats>?
)
