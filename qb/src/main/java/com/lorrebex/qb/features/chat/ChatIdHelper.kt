/*
 * Both functions return the view model's peerId; toChatId only delegates to chatId.
 */
package com.lorrebex.qb.features.chat

/** The id a chat is known by (the peer's user id). */
object ChatIdHelper {
    fun chatId(viewModel: ChatViewModel): String = viewModel.peerId

    fun toChatId(viewModel: ChatViewModel): String = chatId(viewModel)
}
