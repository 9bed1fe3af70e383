/*
 * Loads one chat's history backwards in pages of PAGE_SIZE and posts the whole accumulated list
 * after each page. loadUser must run first to set the peer and the chat id. Each loadMessages call
 * then fetches the page older than the oldest message held, or the newest page after a refresh.
 */
package com.lorrebex.qb.features.report

import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.rtm.RtmManager
import model.ChatMessage

/** The chat with one user, page by page from the newest, for picking report evidence. */
class ReportChatViewModel : BaseViewModel() {
    /** A load's result: all messages so far (oldest first), and whether it was the first page. */
    class UpdateMessages(val messages: List<ChatMessage>, val refresh: Boolean)

    private var peerId = ""
    /** The chat's events carry this id (the peer's user id). */
    var chatId = 0
        private set
    private val messages = ArrayList<ChatMessage>()

    fun loadUser(userId: String) {
        peerId = userId
        // A user id that is not a number gives chat id 0.
        chatId = userId.toIntOrNull() ?: 0
    }

    fun loadMessages(refresh: Boolean) {
        if (refresh) messages.clear()
        // The oldest held message anchors the next page; with the list empty (first load or
        // refresh) the anchor is null.
        RtmManager.loadHistory(peerId, PAGE_SIZE, messages.firstOrNull()) { page ->
            messages.addAll(0, page)
            // A copy is posted, so later pages never change a list the screen already holds.
            postEvent(BaseEvent.BaseEventData(chatId, UpdateMessages(messages.toList(), refresh)))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
