package com.lorrebex.qb.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.utils.ClockUtil

/**
 * Push results waiting for the screens (1 stranger's profile, 2 recommended user, 3/4 card counts,
 * 5 decorations): kept in arrival order until taken; observers hear each new one, and the home screen's PendingDialogs
 * gets each as its dialog of the same type.
 */
object PushEventQueue {
    class Event(val type: Int, val data: Any?, val timestamp: Long)

    private val pending = ArrayDeque<Event>()
    private val latest = MutableLiveData<Event>()

    fun events(): LiveData<Event> = latest

    fun post(type: Int, data: Any?, timestamp: Long = ClockUtil.now()) {
        val event = Event(type, data, timestamp)
        synchronized(pending) { pending.addLast(event) }
        latest.postValue(event)
        PendingDialogs.add(PendingDialogs.Item(type, data))
    }

    /** Takes the oldest waiting event of [type], or null. */
    fun take(type: Int): Event? = synchronized(pending) {
        pending.firstOrNull { it.type == type }?.also { pending.remove(it) }
    }
}
