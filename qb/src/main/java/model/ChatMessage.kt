package model

import com.tencent.imsdk.v2.V2TIMMessage

/** One message of a 1:1 chat, as the chat screens show it: [msgType] 1 text, 3 voice, 5 custom (gift, card). */
data class ChatMessage(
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
}
