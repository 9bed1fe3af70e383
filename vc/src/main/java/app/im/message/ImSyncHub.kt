package app.im.message

import app.im.model.Conversation

/**
 * Global registry of IM sync listeners; ConversationListener and ConversationUsersCallback notify
 * every registered entry.
 */
object ImSyncHub {
    interface ImSyncListener {
        fun onSyncServerStart()
        fun onSyncServerFinish()
        fun onSyncServerFailed()
        fun onConversationsChanged(conversations: List<Conversation>)
    }

    /**
     * A plain ArrayList, so adding or removing a listener during one of these callbacks throws
     * ConcurrentModificationException.
     */
    val listeners: MutableList<ImSyncListener> = ArrayList()
}
