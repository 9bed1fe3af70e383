/*
 * Computes a yes/no answer for a chat from notification state, two stored preferences and local
 * chat history, checking in a fixed order and logging a numbered tag at each exit. Notifications
 * already enabled, a stored count above three, or a last chat time on today's date all give false.
 * After that, a call record with the target user, three or more unread messages, or a message sent
 * by the current user gives true, and anything else gives false.
 */
package app.chat

import android.os.SystemClock
import app.image.ServerTimeSync
import app.im.model.BaseMessage
import app.im.model.Conversation
import com.obnotro.vc.bean.CallRecord
import app.notification.NotificationInnerMgr
import app.user.info.UserInfoMgr
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.chat.ChatViewModel
import java.util.Date

internal suspend fun checkNotificationOpen(model: ChatViewModel, it: BaseMessage?): Boolean {
    if (NotificationInnerMgr.instance.isNotificationEnabled(BaseApplication.application)) {
        XLog.log(model.logTag, "checkNotificationOpen: 0")
        return false
    }
    // The test is strictly greater, so a count of 3 still passes and 4 stops here.
    if (model.notificationTimesPref > 3) {
        XLog.log(model.logTag, "checkNotificationOpen: 1")
        return false
    }
    val long = model.lastChatTimePref
    // nowDate--现在的时间
    val nowDate: Long = when (ServerTimeSync.isSynced) {
        // When the clock is synced, the server offset plus the time since boot is used as epoch
        // milliseconds for the day check below.
        true -> ServerTimeSync.offset + SystemClock.elapsedRealtime()
        else -> System.currentTimeMillis()
    }
    var isSameDay = false
    // A stored time of 0 counts as never chatted, so the day check is skipped and the history
    // checks run.
    if (long != 0L && nowDate != 0L) {
        val calDate = Date(long)
        val calDateNow = Date(nowDate)
        // 判断是否同一天
        isSameDay = (calDate.year == calDateNow.year
                && calDate.month == calDateNow.month
                && calDate.date == calDateNow.date)
    }
    if (isSameDay) {
        XLog.log(model.logTag, "checkNotificationOpen: 6")
        return false
    }

    val pageVideo: CallRecord? = UserDatabase.callRecordDao().findByUserId(model.targetUserId.toLong())
    if (pageVideo != null) {
        XLog.log(model.logTag, "checkNotificationOpen: 2")
        return true
    }
    val pageText: Conversation? = UserDatabase.conversationDao().findConversationAsync(model.targetUserId)
    if (pageText != null && pageText.unreadCount >= 3) {
        XLog.log(model.logTag, "checkNotificationOpen: 3")
        return true
    }
    if (it != null && it.sender == UserInfoMgr.instance.userId.toString()) {
        XLog.log(model.logTag, "checkNotificationOpen: 4")
        return true
    }
    XLog.log(model.logTag, "checkNotificationOpen: 5")
    return false
}
