/*
 * Receives conversation change and sync events from the IM SDK and passes them to every listener
 * in ImSyncHub. For changed or new conversations it keeps only one-to-one (C2C) ones, fetches
 * their users' profiles in batches of 100 and notifies the listeners after the last batch answers.
 * ConversationUsersCallback merges the profiles into the conversations before that notification.
 */
package app.im.message

import app.im.model.Conversation
import im.user.UserInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class ConversationListener : V2TIMConversationListener() {
    fun notifyConversations(conversations: List<V2TIMConversation>?) {
        val list = ArrayList<Conversation>()
        conversations?.forEach {
            if (it.type == V2TIMConversation.V2TIM_C2C) {
                list.add(Conversation.fromIMConversation(it))
            }
        }
        // With no C2C conversations, the listeners are told at once with an empty list, and no
        // profile request is made.
        if (list.isEmpty()) {
            ImSyncHub.listeners.forEach {
                it.onConversationsChanged(list)
            }
        } else {
            val ids = ArrayList<String?>(list.size)
            list.forEach {
                ids.add(it.userId)
            }
            // All batches share the results list and cursor, so ConversationUsersCallback runs
            // once, after the reply that brings the count to total.
            val collector = ConversationUsersCallback(list)
            val results = ArrayList<UserInfo>()
            // User profiles are requested in batches of 100
            val total = ids.size / 100 + 1
            val cursor = Ref.IntRef()
            for (i in 0 until total) {
                val start = i * 100
                // minOf ends the last chunk at the list size; for example, 130 ids give total 2
                // and chunks [0,100) and [100,130).
                val endExclusive = start + minOf(100, ids.size - start)
                val chunk = ids.subList(start, endExclusive)
                val callbackBatch = UserInfoBatchCallback(results, cursor, total, collector)
                V2TIMManager.getInstance().getUsersInfo(chunk, UserProfileParser(callbackBatch))
            }
        }
    }

    override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
        // Both change and new-conversation events go through the same path, so listeners receive
        // either kind the same way, through onConversationsChanged.
        super.onConversationChanged(conversationList)
        notifyConversations(conversationList)
    }

    override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
        super.onNewConversation(conversationList)
        notifyConversations(conversationList)
    }

    /**
     * The three sync events are forwarded as they are, in the order the SDK sends them.
     */
    override fun onSyncServerFailed() {
        super.onSyncServerFailed()
        ImSyncHub.listeners.forEach {
            it.onSyncServerFailed()
        }
    }

    override fun onSyncServerFinish() {
        super.onSyncServerFinish()
        ImSyncHub.listeners.forEach {
            it.onSyncServerFinish()
        }
    }

    override fun onSyncServerStart() {
        super.onSyncServerStart()
        ImSyncHub.listeners.forEach {
            it.onSyncServerStart()
        }
    }
}
