/*
 * Stores chat message rows in the Room table ChatRecord, one row per unique msgId.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ChatRecord")
data class ChatRecord(
    @PrimaryKey val msgId: String,
    val targetId: Long,
    val type: Int,
)
