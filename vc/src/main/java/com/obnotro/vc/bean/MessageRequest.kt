package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Both the target user id and the message id are required and cannot change.
 */
data class MessageRequest(
    @k_2(name = "target_user_id")
    val targetId: Long,
    @k_2(name = "message_id")
    val messageId: String
)
