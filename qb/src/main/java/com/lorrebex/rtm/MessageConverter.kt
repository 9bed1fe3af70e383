/*
 * Maps each V2TIMMessage to a type code (1 text, 3 sound, 5 anything else) and pulls out its text.
 * Custom data is tried first as a JSON card or gift and otherwise falls back to a plain
 * ChatMessage. The result also carries the cloud custom data and the raw IM message.
 */
package com.lorrebex.rtm

import com.google.gson.JsonParser
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.rtm.message.bean.ExtraMessage
import com.tencent.imsdk.v2.V2TIMMessage
import custom.CustomMessage
import custom.GiftContent
import custom.InviteContent
import model.ChatMessage

/** IM messages as the chat shows them: a text is an ordinary text ([ExtraMessage] "2"), custom data with a chat card or gift a [CustomMessage]. */
object MessageConverter {
    fun toMessage(m: V2TIMMessage): ChatMessage {
        val type = when (m.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> 1
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> 3
            else -> 5
        }
        val text = when (m.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> m.textElem?.text.orEmpty()
            // Custom data is decoded as UTF-8; a missing element or missing data gives empty text.
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> m.customElem?.data?.let { String(it, Charsets.UTF_8) }.orEmpty()
            else -> ""
        }
        // the IM's timestamps are in seconds
        val id = m.msgID.orEmpty()
        val sender = m.sender.orEmpty()
        // Converted to milliseconds: 12 s becomes 12000.
        val time = m.timestamp * 1000
        val message = when (type) {
            1 -> ExtraMessage(id, sender, m.isSelf, type, text, time, "2")
            5 -> toCustom(id, sender, m.isSelf, text, time) ?: ChatMessage(id, sender, m.isSelf, type, text, time)
            else -> ChatMessage(id, sender, m.isSelf, type, text, time)
        }
        // Returns readCloudData's result, with the source IM message attached.
        return message.readCloudData(m.cloudCustomData).also { it.imMessage = m }
    }

    /** A chat card (customType 1) or gift (2) in the custom data; null for other custom data. */
    private fun toCustom(id: String, sender: String, self: Boolean, text: String, time: Long): CustomMessage? {
        val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return null
        // Text that is not a JSON object, or a customType that is missing or not a primitive,
        // gives null, and the caller then builds a plain ChatMessage.
        val customType = json.get("customType")?.takeIf { it.isJsonPrimitive }?.asInt ?: return null
        val body = json.get("body")
        val content: Any? = when (customType) {
            1 -> body?.let { GsonHolder.gson.fromJson(it, InviteContent::class.java) }
            2 -> body?.let { GsonHolder.gson.fromJson(it, GiftContent::class.java) }
            else -> null
        }
        // Any other numeric customType still makes a CustomMessage, only with null content.
        return CustomMessage(id, sender, self, text, time, customType, content)
    }
}
