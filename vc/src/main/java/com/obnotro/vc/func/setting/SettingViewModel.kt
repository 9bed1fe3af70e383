/*
 * Holds the settings screen's LiveData flags, which SettingActivity observes, and an ApiService
 * obtained from ServiceFactory when the view model is created.
 */
package com.obnotro.vc.func.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.request.ApiService
import app.http.request.ServiceFactory

class SettingViewModel : ViewModel() {

    public val isDeleting = MutableLiveData<Boolean>()
    public val acceptVideoState = MutableLiveData<Boolean>()
    public val agencyState = MutableLiveData<Boolean>()
    val service: ApiService = ServiceFactory.getService(ApiService::class.java)
}
