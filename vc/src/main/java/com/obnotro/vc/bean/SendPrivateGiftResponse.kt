package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * tranId is a Long here, unlike the String id sent in the request.
 */
data class SendPrivateGiftResponse(
    @k_2(name = "tran_id")
    var tranId: Long,
    @k_2(name = "balance")
    var balance: Float,
)
