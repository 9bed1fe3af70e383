package custom

import message.ChatMessage

/**
 * A chat message of the app's own kind, from the IM's custom data {"customType": .., "body": ..}: [customType] 1 a
 * greeting or gift invite card ([InviteContent]), 2 a gift ([GiftContent]), 8 a cupid match; [content] its body.
 */
class CustomMessage(
    id: String, senderId: String, isSelf: Boolean, text: String, timestamp: Long,
    val customType: Int?,
    @get:JvmName("content") var content: Any?,
) : ChatMessage(id, senderId, isSelf, 5, text, timestamp) {
    fun getContent(): Any? = content
}
