package com.lorrebex.qb.features.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.DeleteAccountRequest
import kotlinx.coroutines.launch

/** Deleting the account: the reason the user gave (if any), then the server deletes it. */
class DeleteAccountViewModel : BaseViewModel() {
    private val deleted = MutableLiveData<Boolean>()
    private var reason: String? = null

    fun deleteResult(): LiveData<Boolean> = deleted

    fun saveReason(text: String) {
        reason = text
    }

    fun deleteAccount() {
        viewModelScope.launch {
            showLoading()
            val result = request { ApiClient.service.deleteAccount(DeleteAccountRequest(reason)) }
            dismissLoading()
            deleted.value = result.isSuccess
        }
    }
}
