/*
 * A chat message model that the IM message's cloud data fills in after construction. readCloudData
 * changes only the fields whose keys it finds and returns the message for chaining.
 */
package message

import com.lorrebex.libs.utils.GsonHolder
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * One message of a 1:1 chat, as the chat screens show it: [msgType] 1 text, 3 voice, 5 custom (gift, card).
 * Its [attr] comes with the IM message's cloud custom data; [sendStatus] 1 sending, 2 received, 3 sent.
 */
open class ChatMessage(
    val id: String,
    val senderId: String,
    val isSelf: Boolean,
    val msgType: Int,
    val text: String,
    val timestamp: Long,
) {
    /** The IM message it came from (for paging the history). */
    @Transient
    var imMessage: V2TIMMessage? = null

    /** When the sending device made it (the IM's timestamp). */
    val clientTime: Long get() = timestamp

    /** 3: shown only to its sender (a tip of the app's own), else 0 (ordinary) or 2 (a reply the guide counts). */
    var displayType = 0
    var isAutoReply = false
    var isFlagged = false
    var attr = Attr()
    var rewardTip: String? = null
    /**
     * Uses the codes in the class doc, and stays 0 until a status is set.
     */
    var sendStatus = 0
    var sendTime = 0L

    /** What the server says of a message: a system notice, a valid (rewarded) reply, paid ([payType] 1), the chat's first. */
    class Attr(val isSystem: Boolean = false, val isValid: Boolean = false, val payType: Int = 0, val isFirst: Boolean = false)

    /** Reads [attr] and the flags from the IM message's cloud custom data (JSON), when it has any. */
    fun readCloudData(data: String?): ChatMessage {
        if (data.isNullOrEmpty()) return this
        /**
         * Data that is not a JSON object is ignored, leaving every field as it was.
         */
        val json = runCatching { com.google.gson.JsonParser.parseString(data).asJsonObject }.getOrNull() ?: return this
        /**
         * attr is replaced whole when present. The other keys below keep their current values when
         * missing, so {"displayType":3} changes displayType alone.
         */
        json.get("attr")?.let { attr = GsonHolder.gson.fromJson(it, Attr::class.java) }
        displayType = json.get("displayType")?.asInt ?: displayType
        isAutoReply = json.get("autoReply")?.asBoolean ?: isAutoReply
        isFlagged = json.get("flagged")?.asBoolean ?: isFlagged
        return this
    }
}
