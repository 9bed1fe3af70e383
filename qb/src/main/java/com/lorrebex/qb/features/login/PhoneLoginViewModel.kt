/*
 * Serves the phone sign-in screen: the screen reads region codes from one provider kept for the
 * ViewModel's life and observes the outcome of each SMS code request.
 */
package com.lorrebex.qb.features.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.PhoneRequest
import com.lorrebex.libs.tools.regioncodeselector.RegionCodeProvider
import kotlinx.coroutines.launch

/** Phone sign-in: the region list for the country code and the SMS code request. */
class PhoneLoginViewModel : BaseViewModel() {
    private val regionData = RegionCodeProvider()
    private val sendSmsResult = MutableLiveData<ApiResult<Any>>()

    fun getRegionData(): RegionCodeProvider = regionData

    fun getSendSmsResult(): MutableLiveData<ApiResult<Any>> = sendSmsResult

    fun sendSmsCode(phone: String) {
        // Each call launches its own request in viewModelScope, and its result replaces the
        // LiveData value on the main thread, so the observer sees every attempt.
        viewModelScope.launch { sendSmsResult.value = request { ApiClient.service.sendSmsCode(PhoneRequest(phone)) } }
    }
}
