/*
 * A callback pair for the chat layer: a whole conversation's messages, then single arrivals.
 */
package listener

import message.MessageItem
import model.ChatMessage

/** Who follows the IM's messages: a conversation's list, and each message as it arrives. */
interface MessageListener {
    fun onMessageList(list: List<ChatMessage>)

    fun onMessage(message: MessageItem)
}
