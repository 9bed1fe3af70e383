package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import app.im.model.BaseMessage
import app.im.message.ImValueCallback
import app.im.message.MessageSender
import app.image.GsonUtil
import com.obnotro.im.bean.message.custom.BaseCustomBean
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.vc.bean.NotificationInner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * In-app notices sent over IM by the "administrator" account: official notices (notification
 * message, authentication and story review results) and story likes (biz "100010006"). Each notice
 * becomes a [NotificationInner] on [notificationLiveData] (with whether it came from history) and,
 * when live and unread, counts towards its tab's unread badge.
 */
class NotificationInnerMgr private constructor() {
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val notificationLiveData = MutableLiveData<Pair<NotificationInner?, Boolean>>()

    private var storyLikeUnreadCount = 0
    private var officialNoticeUnreadCount = 0

    fun getStoryLikeUnreadCount2() = storyLikeUnreadCount

    fun getOfficialNoticeUnreadCount2() = officialNoticeUnreadCount

    fun isNotificationEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun handleIM(message: BaseMessage, fromHistory: Boolean) {
        val notice = toNotice(message, fromHistory) ?: return
        if (!notice.isRead) {
            if (isStoryLike(notice)) storyLikeUnreadCount++ else officialNoticeUnreadCount++
        }
        notificationLiveData.postValue(Pair(notice, fromHistory))
    }

    /** The notice an administrator's message carries, or null; a story like's message is its StoryLikeBean as JSON. */
    fun toNotice(message: BaseMessage, fromHistory: Boolean): NotificationInner? {
        val custom = message as? CustomMessage ?: return null
        if (custom.userID != ADMIN_ID) return null
        val text = custom.getConversationText()
        val notice = when (custom.inst) {
            CustomMessage.INST_NOTIFICATION_MESSAGE -> custom.notificationMessageBean?.let { toInner(it, it.data?.text ?: text, true) }
            CustomMessage.INST_STORY_REVIEW -> custom.storyReviewBean?.let { toInner(it, it.data?.message ?: text, it.data?.result ?: false) }
            CustomMessage.INST_STORY_LIKE -> custom.storyLikeBean?.let { toInner(it, GsonUtil.gson().toJson(it.data), true) }
            CustomMessage.INST_AUTHENTICATION -> custom.authenticationBean?.let { toInner(it, it.data?.message ?: text, it.data?.result ?: false) }
            else -> null
        } ?: return null
        notice.isRead = fromHistory && custom.isRead
        return notice
    }

    fun isStoryLike(notice: NotificationInner) = notice.biz == STORY_LIKE_BIZ

    /** Reads the stored notices of the administrator conversation into [notificationLiveData]. */
    fun loadHistory() {
        MessageSender.fetchC2CHistory(ADMIN_ID, HISTORY_COUNT, null, object : ImValueCallback<List<BaseMessage>> {
            override fun onSuccess(result: List<BaseMessage>) {
                for (message in result) handleIM(message, true)
            }

            override fun onError(code: Int, error: String) {}
        })
    }

    /** Clears a tab's badge once its list has been seen. */
    fun clearUnread(storyLike: Boolean) {
        if (storyLike) storyLikeUnreadCount = 0 else officialNoticeUnreadCount = 0
    }

    private fun toInner(bean: BaseCustomBean<*>, text: String, result: Boolean) =
        NotificationInner(bean.id, bean.biz, bean.timestamp, text, result)

    companion object {
        const val ADMIN_ID = "administrator"
        private const val STORY_LIKE_BIZ = "100010006"
        private const val HISTORY_COUNT = 100

        @JvmField val instance = NotificationInnerMgr()

        @JvmStatic fun getInstance() = instance
    }
}
