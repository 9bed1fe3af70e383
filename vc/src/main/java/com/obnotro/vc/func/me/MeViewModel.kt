package com.obnotro.vc.func.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import app.http.request.ApiService
import app.http.request.ServiceFactory

class MeViewModel(): ViewModel() {

    val service = ServiceFactory.getService(ApiService::class.java)
    val isLoading = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()

    /**
     * Handle of the current upload, kept so it can be reached later; null when no upload has been
     * started.
     */
    var ossTask: OSSAsyncTask<*>? = null
    var uploading = false

}
