package com.lorrebex.rtm.message.bean

import message.ChatMessage

/** A message of the new-user guide ([businessType] "guider_test": the guide's own line). */
class GuiderMessage(id: String, senderId: String, isSelf: Boolean, msgType: Int, text: String, timestamp: Long, val businessType: String) :
    ChatMessage(id, senderId, isSelf, msgType, text, timestamp)
