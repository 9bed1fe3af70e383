package com.obnotro.vc.func.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.message.ImValueCallback
import app.im.message.MessageSender
import app.im.model.BaseMessage
import app.notification.NotificationInnerMgr
import com.obnotro.vc.bean.NotificationInner

/**
 * One notice tab's list (story likes or the official notices), read from the administrator's IM
 * history, newest first; the tab fragments observe it and add the notices that arrive meanwhile.
 */
class NotificationViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    @JvmField val notifications = MutableLiveData<MutableList<NotificationInner>>()
    private var storyLike = false

    fun getNotificationList(storyLike: Boolean) {
        this.storyLike = storyLike
        loading.value = true
        MessageSender.fetchC2CHistory(NotificationInnerMgr.ADMIN_ID, HISTORY_COUNT, null, object : ImValueCallback<List<BaseMessage>> {
            override fun onSuccess(result: List<BaseMessage>) {
                val list = result.mapNotNull { NotificationInnerMgr.getInstance().toNotice(it, true) }
                    .filter { NotificationInnerMgr.getInstance().isStoryLike(it) == storyLike }
                notifications.value = list.sortedByDescending { it.timestamp }.toMutableList()
                loading.value = false
            }

            override fun onError(code: Int, error: String) {
                notifications.value = ArrayList()
                loading.value = false
            }
        })
    }

    /** The tab has been seen: the administrator's messages are read and the tab's badge clears. */
    fun updateRead() {
        MessageSender.markC2CAsRead(NotificationInnerMgr.ADMIN_ID)
        NotificationInnerMgr.getInstance().clearUnread(storyLike)
    }

    companion object {
        private const val HISTORY_COUNT = 100
    }
}
