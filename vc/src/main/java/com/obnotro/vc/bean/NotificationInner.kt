/*
 * Room row in table NotificationInner keyed by id, where only message and isRead can change and
 * isRead starts false.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NotificationInner")
data class NotificationInner(
    /*通知项id*/
    @PrimaryKey
    val id: Long,
    /*通知项业务*/
    val biz: String,
    /*产生该消息的时间*/
    val timestamp: Long,
    /*消息内容*/
    var message: String,
    val result: Boolean,
    var isRead: Boolean=false /*是否已读*/
)
