/*
 * Keeps the conversation list from two sources: the local database as a quick first view, and the
 * IM SDK as the authority. imLoaded marks that the SDK has answered at least once. After that the
 * database is no longer read, and a database result that arrives late is discarded. Each SDK
 * answer replaces the stored copy, recomputes the unread sum and fetches any missing peer
 * profiles.
 */
package com.lorrebex.qb.features.home.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.qb.database.UserDatabase
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.rtm.RtmManager
import com.lorrebex.rtm.conversation.RtmConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The message tab's state: the conversations, and their unread count, sent to the home screen's badge as an event. */
class MessageViewModel : BaseViewModel() {
    /**
     * The last unread sum that was sent out.
     */
    private var unread = 0
    private var imLoaded = false

    /** The conversations over the IM, the latest first. */
    val conversations = MutableLiveData<List<RtmConversation>>(emptyList())

    fun unreadEventId(): Int = UNREAD_EVENT

    /**
     * Sends the count under the event id UNREAD_EVENT, so it can be told apart from this view
     * model's other events.
     */
    fun setUnreadCount(count: Int) {
        unread = count
        postEvent(BaseEvent.BaseEventData(UNREAD_EVENT, unread))
    }

    /**
     * Loads the conversations from the IM (the ones the user's database kept show until it answers) and counts their unread
     * messages; the database keeps the IM's list; a peer the chat screens don't know yet is loaded from the server.
     */
    fun loadConversations() {
        if (!imLoaded) viewModelScope.launch {
            val kept = withContext(Dispatchers.IO) { UserDatabase.getInstanceOrCreate().getLikeDao().getAll() }
            // Checked again after the read: if the SDK answered meanwhile, its newer list must not
            // be replaced by the stored one.
            if (!imLoaded) conversations.value = kept
        }
        RtmManager.loadConversations { list ->
            imLoaded = true
            // postValue works from whatever thread the SDK's callback runs on.
            conversations.postValue(list)
            viewModelScope.launch(Dispatchers.IO) {
                val db = UserDatabase.getInstanceOrCreate()
                // The delete and the insert run in one transaction, so a reader never sees an
                // empty or half-written table.
                db.runInTransaction { db.getLikeDao().deleteAll(); db.getLikeDao().insertAll(list) }
            }
            // For example, three conversations with 2, 0 and 5 unread messages send 7.
            setUnreadCount(list.sumOf { it.unreadCount })
            // An empty nickname marks a peer the relation cache has no profile for yet. One load
            // starts for each such peer.
            list.filter { BlockDataSource.getRelation(it.uid).nickname.isEmpty() }.forEach { conversation ->
                viewModelScope.launch {
                    // shown again at once: a post here could replace a newer list still waiting to be shown
                    if (BlockDataSource.loadRelation(conversation.uid) != null) conversations.value = conversations.value
                }
            }
        }
    }

    companion object {
        const val UNREAD_EVENT = 2
    }
}
