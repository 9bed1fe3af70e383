package com.lorrebex.qb.features.home

import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.LocationInfo
import com.lorrebex.libs.net.LocationRequest
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/** Home screen data: the daily sign-in check on every return and the location report. */
class HomeViewModel : BaseViewModel() {

    fun dailySignEventId(): Int = DAILY_SIGN_EVENT

    /** Asks the server whether today's sign-in is still open; if so the screen opens the sign-in dialog. */
    fun refresh() {
        viewModelScope.launch {
            val result = request { ApiClient.service.getDailySign(EmptyRequest()) }
            val info = result.data ?: return@launch
            LoginUserManager.sessionLiveData.postValue(info)
            if (result.isSuccess() && !info.signed) postEvent(BaseEvent.BaseEventData(DAILY_SIGN_EVENT, info))
        }
    }

    /** Sends the located address (event 2) to the server with the push token. */
    fun onNetEvent(location: LocationInfo) {
        viewModelScope.launch {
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
