/*
 * Orders conversations newest first by comparing negated lastTime values ascending, so lastTime
 * 300 (-300) sorts before 50 (-50).
 */
package app.message.follow

import app.im.model.Conversation

/**
 * 会话比较器：按 lastTime 降序排序
 */
class PriorityDescComparatorAlt : Comparator<Conversation> {
    override fun compare(o1: Conversation, o2: Conversation): Int {
        val priority1 = -o1.lastTime
        val priority2 = -o2.lastTime
        return compareValues(priority1, priority2)
    }
}
