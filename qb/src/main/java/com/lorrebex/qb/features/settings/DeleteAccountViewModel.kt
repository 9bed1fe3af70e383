/*
 * Sends a deletion reason and, separately, the deletion itself to the server. Only the deletion's
 * outcome reaches the screen, as true or false through deleteResult.
 */
package com.lorrebex.qb.features.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.DeleteAccountRequest
import kotlinx.coroutines.launch

/** Deleting the account: the reason the user gave (if any) is saved on the server, then the server deletes the account. */
class DeleteAccountViewModel : BaseViewModel() {
    private val deleted = MutableLiveData<Boolean>()

    fun deleteResult(): LiveData<Boolean> = deleted

    fun saveReason(text: String) {
        // Its result is neither read nor reported.
        viewModelScope.launch { request { ApiClient.service.saveDeleteReason(DeleteAccountRequest(text)) } }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            showLoading()
            // The reason goes with saveReason, so this request carries none.
            val result = request { ApiClient.service.deleteAccount(DeleteAccountRequest(null)) }
            dismissLoading()
            deleted.value = result.isSuccess
        }
    }
}
