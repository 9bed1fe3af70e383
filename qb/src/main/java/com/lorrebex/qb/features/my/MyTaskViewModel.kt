/*
 * Loads the task list through ConversationManager and the week's sign-in state, which it pushes
 * into LoginUserManager's session LiveData. signIn signs one day behind a loading dialog and
 * refreshes the week from the answer. It then posts the reward event code that
 * DailySignInViewModel defines.
 */
package com.lorrebex.qb.features.my

import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.DailySignRequest
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.SignDay
import com.lorrebex.qb.features.dailysign.DailySignInViewModel
import com.lorrebex.qb.manager.ConversationManager
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/** The task center: loads the tasks and the sign-in week; signing a day shows its reward ([getRewardShowCode]). */
class MyTaskViewModel : BaseViewModel() {
    /**
     * Reuses the sign-in screen's event code, so the screen can recognise the reward event by that
     * same number.
     */
    fun getRewardShowCode(): Int = DailySignInViewModel.REWARD_EVENT

    fun loadTasks() {
        viewModelScope.launch {
            ConversationManager.fetchTasks()
            val week = request { ApiClient.service.getDailySign(EmptyRequest()) }
            week.data?.takeIf { week.isSuccess() }?.let { LoginUserManager.sessionLiveData.value = it }
        }
    }

    fun signIn(day: SignDay) {
        viewModelScope.launch {
            showLoading()
            val result = request { ApiClient.service.dailySign(DailySignRequest(day.day)) }
            dismissLoading()
            val info = result.data
            // A failed call, or one with no data, shows the server's message as a toast and
            // changes nothing.
            if (!result.isSuccess() || info == null) {
                postEvent(BaseEvent.Toast(result.message))
                return@launch
            }
            // The week is updated only when the answer carries one.
            info.week?.let { LoginUserManager.sessionLiveData.value = it }
            postEvent(BaseEvent.BaseEventData(getRewardShowCode(), DailySignInViewModel.RewardShowEvent(info)))
        }
    }
}
