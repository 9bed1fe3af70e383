/*
 * Recognises guide messages by their GuiderMessage type. Uploads a list of messages' ids as one
 * type-2 item for the peer uid, launched on the app scope without waiting.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.ChatRequest
import com.lorrebex.libs.net.ChatSendItem
import com.lorrebex.rtm.message.bean.GuiderMessage
import kotlinx.coroutines.launch
import model.ChatMessage

/** The new woman's guide lines in a chat, reported to the server like strike-up messages (type 2). */
object GuideMessageHelper {
    fun isGuideMessage(m: ChatMessage): Boolean = m is GuiderMessage

    fun uploadMessages(uid: String, list: List<ChatMessage>) {
        // A uid that is not a number is sent as 0.
        val item = ChatSendItem(2, uid.toIntOrNull() ?: 0, ArrayList(list.map { it.id }))
        // The caller returns before the request runs, and the request's result is not read.
        AppDispatchers.scope().launch { AppDispatchers.request { ApiClient.service.uploadStrikeUpMessages(ChatRequest(arrayListOf(item))) } }
    }
}
