/*
 * Runs the real-person check in one coroutine: upload the photo, send its url, dismiss loading,
 * then publish true or false in verifyResult.
 */
package com.lorrebex.qb.features.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.RealPersonVerifyRequest
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/** Uploads the verification photo and hands it to the server; the answer is the new auth state. */
class RealPersonVerifyViewModel : BaseViewModel() {
    val verifyResult = MutableLiveData<Boolean>()

    fun submitPhoto(path: String) {
        viewModelScope.launch {
            showLoading()
            val url = UploadManager.uploadFile(path)
            // A failed upload skips the request and ends as false.
            val result = if (url == null) null else request { ApiClient.service.realPersonVerify(RealPersonVerifyRequest(url)) }
            dismissLoading()
            val state = result?.data
            // Code 0 with a state stores it; code 0 without data still counts as success.
            if (result?.code == 0 && state != null) LoginUserManager.authState = state
            verifyResult.value = result?.code == 0
        }
    }
}
