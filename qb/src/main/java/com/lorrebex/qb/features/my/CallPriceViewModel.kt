/*
 * Saves a star's voice or video call price on the server and reads how many users have had video
 * invitations today. updatePrice sends the price and copies a saved one into LoginUserManager as a
 * float. It posts a result triple on success and on failure alike, so the screen can show a
 * message for the right call type. refresh leaves selectedVideoCount as it was when the answer has
 * no data.
 */
package com.lorrebex.qb.features.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.CallPriceRequest
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/**
 * A star's call prices and video invitations. [callPriceResult] tells an update's success, its message and its type
 * (0 voice, else video); a saved price is kept as the user's price. [selectedVideoCount] is how many users were
 * invited today.
 */
class CallPriceViewModel : BaseViewModel() {
    val callPriceResult = MutableLiveData<Triple<Boolean, String, Int>>()
    val selectedVideoCount = MutableLiveData<Int>()

    fun updatePrice(type: Int, price: Int) {
        viewModelScope.launch {
            val r = request { ApiClient.service.setCallPrice(CallPriceRequest(type, price)) }
            if (r.isSuccess) {
                // Only a success changes the local price; a failure keeps the old value.
                if (type == 0) LoginUserManager.priceMeetStarAudio = price.toFloat() else LoginUserManager.priceMeetStarVideo = price.toFloat()
            }
            val message = if (r.isSuccess) AppContextHolder.context.getString(R.string.call_price_saved) else r.message ?: AppContextHolder.context.getString(R.string.requestFailed)
            callPriceResult.value = Triple(r.isSuccess, message, type)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            request { ApiClient.service.getVideoInvitations(EmptyRequest()) }.data?.let { selectedVideoCount.value = it.invited }
        }
    }
}
