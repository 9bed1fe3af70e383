/*
 * Merges conversation lists into a map keyed by user id, so a later entry for the same user
 * replaces the earlier one, and posts the map's values sorted with PriorityDescComparator as a new
 * list. It registers as an ImSyncHub listener when created and unregisters in onCleared, so change
 * pushes stop once it is gone.
 */
package com.obnotro.vc.func.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.message.ConversationListCallback
import app.im.message.ImSyncHub
import app.im.model.Conversation
import app.message.follow.ConversationLoadCallback
import app.message.follow.PriorityDescComparator
import com.obnotro.common.XLog
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/**
 * Shared by MessageFragment and its conversation page: keeps the IM conversations by user id and
 * publishes them newest first. The list comes from IM (ConversationListCallback) and its changes
 * from the conversation listener (ImSyncHub); ConversationLoadCallback also caches them in the
 * user database, whose failure is only logged.
 */
class MessageViewModel : ViewModel(), ImSyncHub.ImSyncListener {

    val TAG = "MessageViewModel"
    val dispatcher = Dispatchers.IO + CoroutineExceptionHandler { _, t -> XLog.log(TAG, "cache failed: $t") }

    /** True once a load attempt has finished, whether it succeeded or not. */
    var loading = false
    /**
     * This class does not clear the map, so a conversation stays listed until a newer one with the
     * same user id replaces it.
     */
    val conversationMap = HashMap<String, Conversation>()
    val conversations = MutableLiveData<List<Conversation>>()

    init {
        ImSyncHub.listeners.add(this)
    }

    /** Asks IM for the newest 100 conversations; ConversationLoadCallback takes the answer. */
    fun loadConversations() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, ConversationListCallback(0, ConversationLoadCallback(this)))
    }

    fun refreshConversations() {
        // postValue allows calls off the main thread; values posted before the main thread reads
        // them collapse into the last one.
        conversations.postValue(conversationMap.values.sortedWith(PriorityDescComparator()))
    }

    override fun onConversationsChanged(conversations: List<Conversation>) {
        // An empty list changes nothing in the map but still posts the current sorted list.
        conversations.forEach { conversationMap[it.userId] = it }
        refreshConversations()
    }

    override fun onSyncServerStart() {}
    override fun onSyncServerFinish() {}
    override fun onSyncServerFailed() {}

    override fun onCleared() {
        ImSyncHub.listeners.remove(this)
    }
}
