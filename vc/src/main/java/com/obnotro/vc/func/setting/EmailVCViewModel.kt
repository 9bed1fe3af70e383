/*
 * Holds the code screen's state as three LiveData streams (a loading flag, a send-success flag and
 * a Boolean/String result pair), plus an ApiService taken from ServiceFactory.
 */
package com.obnotro.vc.func.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.request.ApiService
import app.http.request.ServiceFactory

class EmailVCViewModel : ViewModel() {

    @JvmField val loading = MutableLiveData<Boolean>()

    val sendSuccess = MutableLiveData<Boolean>()

    val resultLiveData = MutableLiveData<Pair<Boolean, String>>()

    val api = ServiceFactory.getService(ApiService::class.java)

}
