package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * 余额
 */
data class BalanceVo(
    @Json(name = "balance") var balance: Float
)
