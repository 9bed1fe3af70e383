package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * 处理订单的结果
 */
data class VerifyOrderResponse(@Json(name = "balance")
                               var balance: Float = 0F,
                               @Json(name = "tran_state")
                               var tranState: String = "",
                               @Json(name = "result_desc")
                               var resultDesc: String = "",
                               @Json(name = "gain_coins")
                               var gainCoins: Int = 0,
                               @Json(name = "vcoin_code")
                               var vcoinCode: Int = 1)
