package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingInviteActivity
import com.lorrebex.qb.features.rtc.RtcCallManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The speed-dating search: status 1 while it runs, 0 otherwise. It asks the server for a match every two seconds;
 * the match's video call rings (RtcCallManager) and its invite opens.
 */
object MatchManager {
    const val STATUS_IDLE = 0
    const val STATUS_MATCHING = 1

    private val status = MutableLiveData(STATUS_IDLE)
    private val active: Boolean get() = status.value == STATUS_MATCHING
    private var job: Job? = null

    fun statusLiveData(): LiveData<Int> = status

    fun getMatchStatus(): LiveData<Int> = status

    /** True while a search is running in this process. */
    fun isActive(): Boolean = active

    /** The kind of match the swipe cards are in (the match status). */
    fun getMatchType(): Int = status.value ?: STATUS_IDLE

    fun start() {
        if (active) return
        status.value = STATUS_MATCHING
        job = AppDispatchers.scope().launch {
            while (active) {
                val match = AppDispatchers.request { ApiClient.service.speedDatingMatch(EmptyRequest()) }.data
                if (!active) return@launch
                if (match != null && match.callId != 0) {
                    status.value = STATUS_IDLE
                    RtcCallManager.takeCall(match, "speed_call")
                    SpeedDatingInviteActivity.start(AppContextHolder.context)
                    return@launch
                }
                delay(2000)
            }
        }
    }

    fun stop() {
        if (active) {
            AppDispatchers.scope().launch { AppDispatchers.request { ApiClient.service.speedDatingCancel(EmptyRequest()) } }
        }
        job?.cancel()
        job = null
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
