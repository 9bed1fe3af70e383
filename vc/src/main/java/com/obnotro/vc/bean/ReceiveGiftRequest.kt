package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Serialized as tran_id, holding only the transaction id.
 */
data class ReceiveGiftRequest(
    @k_2(name = "tran_id") val tranId: Long,
)
