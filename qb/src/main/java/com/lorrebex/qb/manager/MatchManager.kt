package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The random-match state: status 1 while a match search runs, 0 otherwise. */
object MatchManager {
    const val STATUS_IDLE = 0
    const val STATUS_MATCHING = 1

    private val status = MutableLiveData(STATUS_IDLE)
    private var active = false

    fun statusLiveData(): LiveData<Int> = status

    /** True while a search is running in this process. */
    fun isActive(): Boolean = active

    /** The kind of match the swipe cards are in (the match status). */
    fun getMatchType(): Int = status.value ?: STATUS_IDLE

    fun start() {
        active = true
        status.value = STATUS_MATCHING
    }

    fun stop() {
        active = false
        status.value = STATUS_IDLE
    }

    /** The speed-dating invite is taken: the call screen opens over the invite, which closes. */
    fun acceptInvite(activity: android.app.Activity, user: com.lorrebex.libs.net.UserInfo?, fromFloat: Boolean) {
        com.lorrebex.qb.features.rtc.ui.RtcVideoActivity.start(activity)
        activity.finish()
    }

    /** The speed-dating invite is turned down: its call ends (the invite closes on the call's end). */
    fun refuseInvite(timeout: Boolean, fromFloat: Boolean) =
        com.lorrebex.qb.features.rtc.RtcCallManager.endCall(true, if (timeout) 1 else 0)
}
