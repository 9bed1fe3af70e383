/*
 * postValue may be called from any thread; LiveData keeps only the latest pair, so quick
 * successive sends can reach observers as one.
 */
package com.lorrebex.qb.features.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import gift.Gift

/** Gifts sent, by chat: the chat screens show the last one's animation. */
object GiftSender {
    private val lastSent = MutableLiveData<Pair<String, Gift>>()

    fun lastSent(): LiveData<Pair<String, Gift>> = lastSent

    fun send(chatId: String, gift: Gift) = lastSent.postValue(chatId to gift)
}
