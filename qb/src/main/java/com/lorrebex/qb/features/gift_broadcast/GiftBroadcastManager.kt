package com.lorrebex.qb.features.gift_broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.GiftBroadcastInfo

/** The latest gift broadcast (push event 206), for the screens that show it. */
object GiftBroadcastManager {
    private val latest = MutableLiveData<GiftBroadcastInfo>()

    fun broadcasts(): LiveData<GiftBroadcastInfo> = latest

    fun show(info: GiftBroadcastInfo) = latest.postValue(info)
}
