package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.appScope
import com.lorrebex.libs.net.tryNetRequest
import kotlinx.coroutines.launch

/** The signed-in user's wallet as the server keeps it: the gem balance. */
object WalletManager {
    val gemsLiveData = MutableLiveData(0L)

    val instance get() = this

    val gemsNumberLiveData: LiveData<Long> get() = gemsLiveData

    val gemCount: Long get() = gemsLiveData.value ?: 0L

    fun getBalance(): Long = gemCount

    fun getBalanceLiveData(): LiveData<Long> = gemsLiveData

    /** Reads the balance from the server; a failure keeps the one shown. */
    fun refresh() {
        appScope.launch {
            val result = tryNetRequest { ApiClient.service.getWallet(EmptyRequest()) }
            if (result.isSuccess) result.data?.let { gemsLiveData.value = it.gems }
        }
    }

    fun refreshBalance() = refresh()
}
