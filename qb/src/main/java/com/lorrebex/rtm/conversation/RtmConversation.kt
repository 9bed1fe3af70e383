package com.lorrebex.rtm.conversation

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A 1:1 conversation of the signed-in user over the IM: the peer [uid], how the IM shows them, the unread count and the last message's time (ms). */
@Entity(tableName = "conversation")
data class RtmConversation(
    @PrimaryKey val cid: String,
    val uid: String,
    @ColumnInfo(name = "show_name") val showName: String,
    @ColumnInfo(name = "face_url") val faceUrl: String,
    @ColumnInfo(name = "unread_count") val unreadCount: Int,
    @ColumnInfo(name = "last_time") val lastTime: Long,
) {
    /** The last message's text, as the chat shows it. */
    @Ignore var lastText: String = ""
}
