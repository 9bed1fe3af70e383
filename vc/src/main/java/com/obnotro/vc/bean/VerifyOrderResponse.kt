package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * 处理订单的结果
 */
data class VerifyOrderResponse(@k_2(name = "balance")
                               var balance: Float = 0F,
                               @k_2(name = "tran_state")
                               var tranState: String = "",
                               @k_2(name = "result_desc")
                               var resultDesc: String = "",
                               @k_2(name = "gain_coins")
                               var gainCoins: Int = 0,
                               @k_2(name = "vcoin_code")
                               var vcoinCode: Int = 1)
