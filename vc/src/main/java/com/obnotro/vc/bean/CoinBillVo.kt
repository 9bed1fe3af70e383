/*
 * Maps one coin bill JSON entry via Moshi: a Long tran_id, a Float amount, a description and a
 * Long create_time.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class CoinBillVo(
    @Json(name = "tran_id")
    var tranId: Long,
    @Json(name = "amount")
    var amount: Float,
    @Json(name = "description")
    var description: String,
    @Json(name = "create_time")
    var createTime: Long,
)
