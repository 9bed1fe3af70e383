/*
 * Holds pending popup items in a FIFO list that callers guard with the shared lock; each item
 * records when it was created.
 */
package app.notify.push

import android.content.Intent
import java.util.LinkedList

class NotificationQueue {
    var items = LinkedList<NotificationItem>()
    val lock = Any()

    class NotificationItem(
        val title: String,
        val message: String,
        val face: String,
        val style: Int = -1,
        time: Long,
        val category: Int = 0,
        val jumpIntent: Intent? = null
    ) {
        val timestamp = System.currentTimeMillis()
    }
}
