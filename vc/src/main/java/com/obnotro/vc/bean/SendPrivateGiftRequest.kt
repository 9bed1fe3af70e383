package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * tranId is generated client-side; the response returns a separate Long tranId.
 */
data class SendPrivateGiftRequest(
    /**
     * 客户端生成的交易 ID
     */
    @k_2(name = "client_tran_id")
    var tranId: String,
    /**
     * 消息 ID
     */
    @k_2(name = "message_id")
    var messageId: String
)
