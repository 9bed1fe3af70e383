/*
 * Runs home-screen requests in viewModelScope. refresh fetches the daily sign-in state and
 * publishes it to LoginUserManager.sessionLiveData. It also posts DAILY_SIGN_EVENT at most once a
 * day, keeping that day in preferences. onNetEvent reports a location.
 */
package com.lorrebex.qb.features.home

import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.LocationInfo
import com.lorrebex.libs.net.LocationRequest
import com.lorrebex.libs.utils.ClockUtil
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/** Home screen data: the daily sign-in check on every return and the location report. */
class HomeViewModel : BaseViewModel() {

    /**
     * Lets the screen match posted events against DAILY_SIGN_EVENT.
     */
    fun dailySignEventId(): Int = DAILY_SIGN_EVENT

    /** Day (days since 1970) the sign-in dialog was last opened for. */
    private var signShownDay by PrefBoolean.create("daily_sign_shown_day", -1L)

    /**
     * Asks the server for the sign-in week; while today's sign-in is open the screen opens the sign-in
     * dialog, once a day.
     */
    fun refresh() {
        viewModelScope.launch {
            val result = request { ApiClient.service.getDailySign(EmptyRequest()) }
            // Without data nothing is published; with data the session is updated even when the
            // result is not a success.
            val info = result.data ?: return@launch
            LoginUserManager.sessionLiveData.postValue(info)
            // Whole days by integer division, e.g. 172_800_000 ms gives day 2; signShownDay starts
            // at -1, which no day equals, so the first check can post.
            val today = ClockUtil.now() / (24L * 60 * 60 * 1000)
            if (result.isSuccess() && !info.signed && signShownDay != today) {
                // Stored before posting, so another refresh on the same day posts nothing.
                signShownDay = today
                postEvent(BaseEvent.BaseEventData(DAILY_SIGN_EVENT, info))
            }
        }
    }

    /** Sends the located address (event 2) to the server with the push token. */
    fun onNetEvent(location: LocationInfo) {
        viewModelScope.launch {
            // The result is not used, and a failed report is not sent again here.
            request {
                ApiClient.service.updateLocation(
                    LocationRequest(
                        location.address.orEmpty(), location.latitude, location.longitude, LoginUserManager.firebaseToken,
                        1, location.city.orEmpty(), location.country.orEmpty(),
                    )
                )
            }
        }
    }

    companion object {
        const val DAILY_SIGN_EVENT = 1
    }
}
