package com.lorrebex.qb.features.home.message

import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel

/** The message tab's state: the unread count, sent to the home screen's badge as an event. */
class MessageViewModel : BaseViewModel() {
    private var unread = 0

    fun unreadEventId(): Int = UNREAD_EVENT

    fun setUnreadCount(count: Int) {
        unread = count
        postEvent(BaseEvent.BaseEventData(UNREAD_EVENT, unread))
    }

    companion object {
        const val UNREAD_EVENT = 2
    }
}
