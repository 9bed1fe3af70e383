/*
 * Holds conversations keyed by string, kept in insertion order.
 */
package app.im.model

class ConversationStore {
    @JvmField
    var conversations = LinkedHashMap<String, Conversation>()
}
