/*
 * Copies a ChatMessage's id, sender, text and timestamp, in that order, into a new CardManager.
 */
package com.lorrebex.qb.util

import com.lorrebex.libs.net.CardManager
import model.ChatMessage

/** Chat messages as the records a report carries. */
object InviteMessage {
    fun toCardManager(message: ChatMessage): CardManager = CardManager(message.id, message.senderId, message.text, message.timestamp)
}
