/*
 * Saves a batch of conversations to the database, then copies them into the view model's map keyed
 * by userId, and only then refreshes the list so the refresh sees the new entries.
 */
package app.message.follow

import com.obnotro.common.XLog
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.message.MessageViewModel
import app.im.model.Conversation

suspend fun MessageViewModel.cacheConversationCoroutine(list: List<Conversation>) {
    val startTime = System.currentTimeMillis()
    UserDatabase.conversationDao().insertAllConversations(list)
    // A later conversation with the same userId replaces an earlier one in the map.
    list.forEach { conv ->
        conversationMap[conv.userId] = conv
    }
    refreshConversations()
    XLog.log(TAG, "cacheConversationAndUpdate耗时: ${System.currentTimeMillis() - startTime}")
}
