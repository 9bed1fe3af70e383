package com.lorrebex.qb.manager

/** The signed-in user's conversation settings that the chat screens follow. */
object ConversationManager {
    /** The server's chat config is of type 2 (after-login load). */
    var chatConfigTypeTwo = false
        private set

    fun onChatConfigTypeTwo() {
        chatConfigTypeTwo = true
    }
}
