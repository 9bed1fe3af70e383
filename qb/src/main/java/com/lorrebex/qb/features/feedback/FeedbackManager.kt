/*
 * Holds one app-wide flag, false at first, set when support replies and cleared once the user has
 * seen it.
 */
package com.lorrebex.qb.features.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether support answered a feedback (push event 217) and the feedback screens should reload. */
object FeedbackManager {
    private val hasNewReply = MutableLiveData(false)

    fun newReply(): LiveData<Boolean> = hasNewReply

    fun refresh() = hasNewReply.postValue(true)

    /**
     * Uses setValue, so it must run on the main thread, unlike refresh, which posts from any
     * thread.
     */
    fun markRead() {
        hasNewReply.value = false
    }
}
