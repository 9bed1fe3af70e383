/*
 * Sends a page-supplied request string through ApiService.getWebRequest and reports the outcome to
 * a callback, turning loading on before the call and off on either outcome.
 */
package com.obnotro.vc.func.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.im.message.launchRequest
import app.im.message.setLiveValue
import app.http.request.ApiService
import app.http.request.ServiceFactory

import com.obnotro.vc.bean.DirectResponse

class WebViewModel: ViewModel() {
    private val repository = ServiceFactory.getService(ApiService::class.java)

    val loading = MutableLiveData<Boolean>()

    /**
     * Callback arguments are success, response, error code and message; success always gives code
     * 0 and an empty message.
     */
    fun request(request: String, callback: (Boolean, DirectResponse<String>?, Int, String) -> Unit) {
        loading.setLiveValue(true)
        launchRequest({ repository.getWebRequest(request) }, { result ->
            loading.setLiveValue(false)
            callback(true, result, 0, "")
        }, { errorCode: Int, message: String ->
            loading.setLiveValue(false)
            // Errors become a JSON response, for example code 500 and message "timeout" give
            // {"code":500,"message":"timeout"}.
            callback(false, DirectResponse("{\"code\":${errorCode},\"message\":\"${message}\"}"), errorCode, message)
        })
    }
}
