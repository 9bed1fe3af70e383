package com.lorrebex.rtm.message.bean

import message.ChatMessage

/** A message with its kind in [extraType] ("2" an ordinary text), written by hand or with the AI's help ([aiType]). */
class ExtraMessage(
    id: String, senderId: String, isSelf: Boolean, msgType: Int, text: String, timestamp: Long,
    val extraType: String, val isAiAssisted: Boolean = false, val aiType: String = "0",
) : ChatMessage(id, senderId, isSelf, msgType, text, timestamp)
