package com.lorrebex.rtm.message.bean.custom

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorrebex.libs.utils.GsonHolder
import message.MessageItem
import model.ChatMessage

/**
 * A custom IM message: its kind ([customType] 1 a gift, [SendGift]; 2 a call's invite, text line or language, [RtcIm])
 * and its body, carried in the IM's custom data as {"customType": .., "body": ..}, where the chat's numbers apply:
 * 2 a gift (the chat's gift message), 3 a call's message (the chat reads no 3).
 */
class CustomMessage : MessageItem {
    private var msgId = ""
    private var senderId = ""
    private var self = false
    private var payload = ByteArray(0)
    private var body: Any? = null

    fun setMsgId(id: String) {
        msgId = id
    }

    fun setSelf(self: Boolean) {
        this.self = self
    }

    fun setPayload(payload: ByteArray) {
        this.payload = payload
    }

    fun setBody(body: Any) {
        this.body = body
    }

    override fun msgId(): String = msgId
    override fun senderId(): String = senderId
    override fun isSelf(): Boolean = self
    fun content(): Any? = body
    fun customType(): Int = if (body is SendGift) 1 else 2

    /** The IM's custom data for this message. */
    fun toData(): String = JsonObject().apply {
        addProperty("customType", if (body is SendGift) 2 else 3)
        add("body", JsonParser.parseString(String(payload, Charsets.UTF_8)))
    }.toString()

    companion object {
        /** The custom message in an IM message ([ChatMessage.msgType] 5), or null when it holds none. */
        fun of(message: ChatMessage): CustomMessage? {
            if (message.msgType != 5) return null
            val json = runCatching { JsonParser.parseString(message.text).asJsonObject }.getOrNull() ?: return null
            val body = json.get("body") ?: return null
            val type = when (json.get("customType")?.asInt) {
                2 -> SendGift::class.java
                3 -> RtcIm::class.java
                else -> return null
            }
            return CustomMessage().apply {
                msgId = message.id
                senderId = message.senderId
                self = message.isSelf
                payload = body.toString().toByteArray()
                this.body = GsonHolder.gson.fromJson(body, type)
            }
        }

        /** A message with [body], to send. */
        fun of(body: Any): CustomMessage = CustomMessage().apply {
            setSelf(true)
            setPayload(GsonHolder.gson.toJson(body).toByteArray())
            setBody(body)
        }
    }
}
