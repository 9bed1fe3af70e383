/*
 * Signals a card reload: observers of refreshRequests get the current time, then the wallet's
 * backpack is refreshed.
 */
package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.utils.ClockUtil

/** Reloads the user's cards (push event 208) and tells the screens that show them, with the time asked. */
object CardManager {
    private val refreshes = MutableLiveData<Long>()

    fun refreshRequests(): LiveData<Long> = refreshes

    fun refreshCards() {
        // postValue works from any thread, and a fresh timestamp makes each request a new value.
        refreshes.postValue(ClockUtil.now())
        WalletManager.refreshBackpack()
    }

    fun refresh() = refreshCards()
}
