/*
 * Holds authentication state for observers: an API service, LiveData for verifying progress and
 * the result, and the entrance tag.
 */
package com.obnotro.vc.func.authentication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.request.ApiService
import app.http.request.ServiceFactory

class AuthenticationViewModel : ViewModel() {

    val authService = ServiceFactory.getService(ApiService::class.java)
    @JvmField val verifying = MutableLiveData<Boolean>()
    val verifyResult = MutableLiveData<Boolean>()

    @JvmField var entrance = ""
}
