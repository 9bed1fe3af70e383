/*
 * Room entity that stores one purchase, keyed by tranId. Its token, order id and time stay
 * mutable. Room does not persist isRetry, so it exists only in memory.
 */
package com.obnotro.vc.bean

import android.os.SystemClock

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import i.k.c.g.z

@Entity
data class PurchaseInfo(
        val userId: Long,
        @PrimaryKey
        val tranId: String,
        var purchaseToken: String,
        val productId: String,
        val amount:String,
        var orderId: String,
        var time: Long = if (z.a) {
            /**
             * If z.a is true, time defaults to SystemClock.elapsedRealtime() plus z.b; otherwise
             * it defaults to System.currentTimeMillis().
             */
            SystemClock.elapsedRealtime() + z.b
        } else {
            System.currentTimeMillis()
        }
){
    @Ignore
    var isRetry = false

    override fun toString(): String {
        return "PurchaseInfo:userId=[$userId] tranId=[$tranId] purchaseToken=[$purchaseToken] productId=[$productId] amount=[$amount] orderId=[$orderId] time=[$time] isRetry=[$isRetry]"
    }
}
