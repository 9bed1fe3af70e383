/*
 * Receives gift broadcasts through show, which publishes each one to broadcasts for the screens
 * and also stores it as a new database row. The store runs on the io dispatcher and then publishes
 * the saved row, with its new id, through kept. Both LiveData are set with postValue, so show can
 * be called from any thread.
 */
package com.lorrebex.qb.features.gift_broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.GiftBroadcastInfo
import kotlinx.coroutines.launch

/** The latest gift broadcast (push event 206), for the screens that show it. */
object GiftBroadcastManager {
    private val latest = MutableLiveData<GiftBroadcastInfo>()

    fun broadcasts(): LiveData<GiftBroadcastInfo> = latest

    fun show(info: GiftBroadcastInfo) {
        latest.postValue(info)
        keep(info)
    }

    private val kept = MutableLiveData<com.lorrebex.libs.net.GiftBroadcast>()

    /** The latest broadcast as kept in the global database. */
    fun kept(): LiveData<com.lorrebex.libs.net.GiftBroadcast> = kept

    /** Keeps [info] in the global database's gift_broadcast, then hands it to [kept]. */
    private fun keep(info: GiftBroadcastInfo) = com.lorrebex.libs.net.AppDispatchers.io().launch {
        // Both time and pushTime take the moment of storing; null names and a null avatar become
        // empty strings.
        val now = System.currentTimeMillis()
        val row = com.lorrebex.libs.net.GiftBroadcast(
            senderId = info.senderId, senderName = info.senderName.orEmpty(), avatarUrl = info.avatarUrl.orEmpty(),
            receiverId = info.receiverId, receiverName = info.receiverName.orEmpty(), giftId = info.giftId, quantity = info.quantity,
            time = now, pushTime = now,
        )
        // Set before posting, so observers of kept see the inserted row's id.
        row.id = com.lorrebex.qb.database.GlobalDatabase.getInstanceOrCreate().getAdDao().insert(row)
        kept.postValue(row)
    }
}
