/*
 * Plain data shapes for the server's feedback, feedback chat, e-mail code, account deletion and
 * block-list calls. Each request class is sent as a body as it is, and each reply class is read
 * back. Defaults on the reply classes let a reply that leaves a field out still build, with zero,
 * empty or null in its place.
 */
package com.lorrebex.libs.net

import java.io.Serializable

/** A feedback the user sent: its type (1-4), text, e-mail, screenshots and state (2, 3, 5: closed). */
data class Feedback(
    val id: Long = 0, val type: Int = 0, val content: String = "", val email: String = "",
    val pics: List<String> = emptyList(), val status: Int = 0, val createTime: Long = 0,
) : Serializable

data class FeedbackRequest(val type: Int, val content: String, val email: String, val pics: List<String>)

data class FeedbackMessagesRequest(val feedbackId: Long, val cursor: String?)

/** A message in a feedback's conversation: role 0 is the user, 1 support; type 0 text, 1 a picture's url. */
data class ChatMessage(val id: Long, val content: String, val role: Int, val type: Int, val feedbackId: Long, val time: Long)

data class FeedbackMessagePage(val list: List<ChatMessage> = emptyList(), val nextCursor: String? = null)

data class FeedbackSendRequest(val feedbackId: Long, val type: Int, val content: String)

data class EmailCodeRequest(val type: Int, val email: String, val changeEmailKey: String?, val code: String? = null)

/** What a verified code gives: for a change of address (type 2), the key the new address is sent with. */
data class EmailCodeResult(val changeEmailKey: String? = null)

data class DeleteAccountRequest(val reason: String?)

/** A user on the block list: id is the user's, blockTime when they were blocked. */
data class BlockedUser(val id: Int = 0, val nickName: String = "", val avatar: String? = null, val blockTime: Long = 0) {
    /**
     * The numeric id as text, computed on each read; for example, id 42 gives "42".
     */
    val userId: String get() = id.toString()
}

data class PageRequest(val page: Int, val size: Int = 20)
