/*
 * Request body that Moshi serializes with a client transaction ID and a message ID.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class SendPrivateGiftRequest(
    /**
     * 客户端生成的交易 ID
     */
    @Json(name = "client_tran_id")
    var tranId: String,
    /**
     * 消息 ID
     */
    @Json(name = "message_id")
    var messageId: String
)
