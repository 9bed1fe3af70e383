package app.message.follow

import androidx.lifecycle.MutableLiveData
import app.image.MMKVProperty
import app.image.ServerTimeSync
import app.im.model.BaseMessage
import com.obnotro.im.bean.message.custom.CustomMessage
import app.im.message.CommonUtils
import app.im.message.ConversationListener
import app.im.message.MessageSender
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.obnotro.vc.bean.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowManager {

    /**
     * This scope is never cancelled, so it lives as long as the singleton.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // 新关注用户通知
    val newFansLiveData = MutableLiveData<Pair<Boolean, UserProfile>>()
    val fansChangeLiveData = MutableLiveData<Pair<Boolean, UserProfile>>()
    // 上次推送的时间
    private var lastPushTime : Long by MMKVProperty.ofGlobal("KEY_FOLLOW_LAST_PUSH_TIME", 0L)
    // 未读的新关注数量
    val newFansCountLiveData = MutableLiveData<Int>()
    /**
     * Volatile only gives visibility; increments and decrements elsewhere are not atomic.
     */
    @Volatile
    var newFansCount = 0

    fun notifyFanChange(userProfile: UserProfile, type: Int){
        // Type 0 means added; any other value is treated as removed.
        if(type == 0){
            //新增
            CommonUtils.updateLiveData(fansChangeLiveData, Pair(true, userProfile))
        }else{
            //删除
            CommonUtils.updateLiveData(fansChangeLiveData, Pair(false, userProfile))
        }
    }

    /**
     * Follow pushes are throttled through lastPushTime: at most one per PUSH_INTERVAL_MS.
     * Answering true counts as a push.
     */
    fun isPushAvailable(userId: Long): Boolean {
        val now = ServerTimeSync.currentSystemTime
        if (now - lastPushTime < PUSH_INTERVAL_MS) return false
        lastPushTime = now
        return true
    }

    /** Takes every IM message; follow notices (custom inst 19) update the fans lists. */
    fun handleIM(message: BaseMessage) {
        if (message is CustomMessage) scope.launch { handleFollowImCoroutine(message) }
    }

    companion object {
        private const val PUSH_INTERVAL_MS = 24 * 60 * 60 * 1000L

        /**
         * lazy defaults to synchronized, so only one instance is ever created.
         */
        private val instanceLazy = lazy { FollowManager() }

        fun getInstance() = instanceLazy.value
    }

}

/**
 * Hands the stored conversation with [userId] (searched among the newest 100) to the conversation
 * listeners again, so the conversation list shows its latest notice.
 */
fun MessageSender.refreshConversation(userId: String) {
    V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
        override fun onSuccess(result: V2TIMConversationResult?) {
            val found = result?.conversationList?.filter { it.userID == userId } ?: return
            if (found.isNotEmpty()) ConversationListener().notifyConversations(found)
        }

        override fun onError(code: Int, desc: String?) {}
    })
}
