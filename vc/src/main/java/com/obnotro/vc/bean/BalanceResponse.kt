/*
 * Moshi maps the JSON "balance" number onto a mutable Float.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class BalanceResponse(
    @Json(name = "balance") var balance: Float
)
