package com.lorrebex.libs.net

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A gift broadcast kept in the global database: who sent which gift to whom, and when it was pushed. */
@Entity(tableName = "gift_broadcast")
data class GiftBroadcast(
    val type: Int = 0,
    @ColumnInfo(name = "send_id") val senderId: Int = 0,
    @ColumnInfo(name = "send_name") val senderName: String = "",
    @ColumnInfo(name = "avatar") val avatarUrl: String = "",
    @ColumnInfo(name = "send_gender") val senderGender: Int = 0,
    @ColumnInfo(name = "receiver_id") val receiverId: Int = 0,
    @ColumnInfo(name = "receiver_name") val receiverName: String = "",
    @ColumnInfo(name = "receiver_gender") val receiverGender: Int = 0,
    @ColumnInfo(name = "gift_id") val giftId: Int = 0,
    @ColumnInfo(name = "count") val quantity: Int = 1,
    val time: Long = 0,
    @ColumnInfo(name = "push_time") val pushTime: Long = 0,
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
) {
    /** 1 while the broadcast is locked, until [unlockTime] (ms). */
    @Ignore var lockState: Int = 0
    @Ignore var unlockTime: Long = 0
}

/** A word the chat warns about, from the server's list. */
@Entity(tableName = "sensitive_word")
data class SensitiveWord(val id: Int = 0, val content: String = "", val level: Int = 0, val scene: String? = null, @PrimaryKey(autoGenerate = true) var key: Long = 0)

/** A word that marks a swindle, from the server's list. */
@Entity(tableName = "swindle_word")
data class SwindleWordResponse(val id: Int = 0, val content: String = "", @PrimaryKey(autoGenerate = true) var key: Long = 0)
