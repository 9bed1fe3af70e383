/*
 * The minimal message view that listeners read: id, sender, and whether the message is the user's
 * own.
 */
package message

/** An IM message as its listeners get it. */
interface MessageItem {
    fun msgId(): String

    fun senderId(): String

    fun isSelf(): Boolean
}
