/*
 * Handles the SDK's conversation list reply. It keeps only one-to-one (C2C) conversations, fetches
 * their users' profiles in batches of 100 and hands a ConversationStore to the callback once all
 * batches have answered. Each batch reply is counted by a UserInfoBatchCallback, and the shared
 * cursor and results list merge the batches. UserInfoResultCallback then writes the profiles into
 * the conversations.
 */
package app.im.message

import app.im.model.Conversation
import app.im.model.ConversationStore
import im.user.UserInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.obnotro.common.XLog
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.LinkedHashMap

class ConversationListCallback(
    @Suppress("UNUSED_PARAMETER") private val seq: Long,
    private val callback: ImValueCallback<ConversationStore>
) : V2TIMValueCallback<V2TIMConversationResult?> {

    override fun onSuccess(result: V2TIMConversationResult?) {
        val store = ConversationStore()
        val usersById = LinkedHashMap<String, Conversation>()
        // The store shares this map, so profiles written into its entries later also show up in
        // the store.
        store.conversations = usersById
        result?.isFinished
        result?.nextSeq
        val userIds = ArrayList<String>()
        result?.conversationList?.forEach { conversation ->
            if (conversation.type == V2TIMConversation.V2TIM_C2C) {
                userIds.add(conversation.userID)
                val summary = Conversation.fromIMConversation(conversation)
                // A null userId is keyed as an empty string; a repeated userId keeps only the
                // later conversation in the map, although the id is requested twice.
                usersById[summary.userId ?: ""] = summary
            }
        }
        val collector = UserInfoResultCallback(callback, store, usersById)
        val results = ArrayList<UserInfo>()
        // User profiles are requested in batches of 100
        val total = userIds.size / 100 + 1
        // One counter and one results list are shared by every batch, so the batch whose reply
        // brings the count to total delivers all users at once.
        val cursor = Ref.IntRef()
        var index = 0
        while (index < total) {
            val start = index * 100
            // For 250 ids, total is 3 and the chunks are [0,100), [100,200) and [200,250); minOf
            // stops the last chunk at the list size.
            val endExclusive = start + minOf(100, userIds.size - start)
            val chunk = userIds.subList(start, endExclusive)
            val callbackBatch = UserInfoBatchCallback(results, cursor, total, collector)
            V2TIMManager.getInstance().getUsersInfo(chunk, UserProfileParser(callbackBatch))
            index++
        }
        XLog.i("about_im", "获取会话列表成功:${store.conversations.size}")
    }

    /**
     * Forwards the SDK error unchanged; no profiles are requested in this case.
     */
    override fun onError(code: Int, error: String) {
        callback.onError(code, error)
        XLog.i("about_im", "获取会话列表失败:$code $error")
    }
}
