/*
 * Wraps each post into a PendingDialogs.Item with the same type and data and queues it through
 * PendingDialogs.add, from any thread.
 */
package com.lorrebex.qb.util

import com.lorrebex.libs.utils.ClockUtil

/**
 * Push results for the home screen (1 stranger's profile, 2 recommended user, 3/4 card counts, 5 decorations): each
 * goes to PendingDialogs as its dialog of the same type. Nothing reads the push time ([timestamp]) yet.
 */
object PushEventQueue {
    fun post(type: Int, data: Any?, timestamp: Long = ClockUtil.now()) {
        PendingDialogs.add(PendingDialogs.Item(type, data))
    }
}
