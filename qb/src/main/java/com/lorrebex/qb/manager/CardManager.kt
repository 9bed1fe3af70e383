package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.utils.ClockUtil

/** Tells the screens that show the user's cards to reload them (push event 208), with the time asked. */
object CardManager {
    private val refreshes = MutableLiveData<Long>()

    fun refreshRequests(): LiveData<Long> = refreshes

    fun refreshCards() = refreshes.postValue(ClockUtil.now())

    fun refresh() = refreshCards()
}
