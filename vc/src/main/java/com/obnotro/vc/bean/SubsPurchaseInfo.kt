/*
 * Room table of subscription purchases, one row per orderId, which is the primary key.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SubsPurchaseInfo")
data class SubsPurchaseInfo(
    @PrimaryKey
    val orderId: String,
    val userId:Long,
    val token: String,
    val productId: String,
    //是吸金的subs还是vip的subs
    val type: String,
    //区分是vip还是吸金
    val what: Int
)
