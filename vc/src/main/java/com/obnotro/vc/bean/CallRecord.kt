/*
 * Room entity for call history, keyed by channel, with state holding one of the codes defined in
 * the companion.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CallRecord")
data class CallRecord(
    @PrimaryKey()
    val channel: String,
    val targetUserId: Long,
    var targetAvatar: String,
    var targetName: String,
    var targetVerify: Int,
    val lastTime: Long,
    val duration: Long,
    val state: Int,
    var unread: Boolean = true,
) {
    /**
     * True only for state MISS (5) while still unread; NO_ANSWER (3) does not count.
     */
    fun isNotAnswerUnread(): Boolean {
        return state == MISS && unread
    }

    companion object {
        const val CALL = 1
        const val ANSWER = 2
        const val NO_ANSWER = 3
        const val CALL_CANCEL = 4
        const val MISS = 5
    }
}
