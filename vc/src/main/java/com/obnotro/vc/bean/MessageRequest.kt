/*
 * Moshi body pairing a Long target user id with a String message id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class MessageRequest(
    @Json(name = "target_user_id")
    val targetId: Long,
    @Json(name = "message_id")
    val messageId: String
)
