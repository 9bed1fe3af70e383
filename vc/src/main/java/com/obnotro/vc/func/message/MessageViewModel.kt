package com.obnotro.vc.func.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.im.model.Conversation
import app.message.follow.PriorityDescComparator
import com.obnotro.vc.database.UserDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared by MessageFragment and its conversation page: keeps the conversations by user id and
 * publishes them newest first.
 */
class MessageViewModel : ViewModel() {

    val TAG = "MessageViewModel"
    val dispatcher = Dispatchers.IO

    /** True once a load attempt has finished, whether it succeeded or not. */
    var loading = false
    val conversationMap = HashMap<String, Conversation>()
    val conversations = MutableLiveData<List<Conversation>>()

    /** Reads the conversations cached in the database into the map and publishes them. */
    fun loadConversations() {
        viewModelScope.launch(dispatcher) {
            UserDatabase.conversationDao().getAllConversations().forEach { conversationMap[it.userId] = it }
            refreshConversations()
            loading = true
        }
    }

    fun refreshConversations() {
        conversations.postValue(conversationMap.values.sortedWith(PriorityDescComparator()))
    }
}
