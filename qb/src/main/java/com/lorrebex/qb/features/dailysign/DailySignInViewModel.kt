/*
 * signIn runs on viewModelScope: it shows loading, requests the day's sign-in, and hides loading
 * before checking the result. A failure or missing data posts the server's message as a toast.
 * Otherwise the week, if present, replaces the session value, and the result is posted under
 * REWARD_EVENT wrapped in RewardShowEvent.
 */
package com.lorrebex.qb.features.dailysign

import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.DailySignRequest
import com.lorrebex.libs.net.DailySignResult
import com.lorrebex.libs.net.SignDay
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/** Signs in for a day on the server; the rewards come back to the screen as a [RewardShowEvent]. */
class DailySignInViewModel : BaseViewModel() {
    class RewardShowEvent(val info: DailySignResult) {
        fun getSignInItem(): DailySignResult = info
    }

    fun rewardEventType(): Int = REWARD_EVENT

    fun signIn(day: SignDay) {
        viewModelScope.launch {
            showLoading()
            val result = request { ApiClient.service.dailySign(DailySignRequest(day.day)) }
            dismissLoading()
            val info = result.data
            if (!result.isSuccess() || info == null) {
                postEvent(BaseEvent.Toast(result.message))
                return@launch
            }
            // This runs on the main thread through viewModelScope, so setting value directly is
            // allowed; a missing week leaves the session unchanged.
            info.week?.let { LoginUserManager.sessionLiveData.value = it }
            postEvent(BaseEvent.BaseEventData(REWARD_EVENT, RewardShowEvent(info)))
        }
    }

    companion object {
        const val REWARD_EVENT = 1
    }
}
