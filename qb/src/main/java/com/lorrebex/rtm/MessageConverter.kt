package com.lorrebex.rtm

import com.tencent.imsdk.v2.V2TIMMessage
import model.ChatMessage

/** IM messages as the chat shows them. */
object MessageConverter {
    fun toMessage(m: V2TIMMessage): ChatMessage {
        val type = when (m.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> 1
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> 3
            else -> 5
        }
        val text = when (m.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> m.textElem?.text.orEmpty()
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> m.customElem?.data?.let { String(it, Charsets.UTF_8) }.orEmpty()
            else -> ""
        }
        // the IM's timestamps are in seconds
        return ChatMessage(m.msgID, m.sender.orEmpty(), m.isSelf, type, text, m.timestamp * 1000).also { it.imMessage = m }
    }
}
