/*
 * Keeps the invite screen's loading flag and record data as LiveData, while LoadInviteDataTask and
 * LoadRewardRecordsTask receive this view model and do the loading.
 */
package com.obnotro.vc.func.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnotro.vc.bean.InviteRecodeResponse
import com.obnotro.vc.bean.InviteRewardRecodesResponse
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.invite.LoadInviteDataTask
import app.invite.LoadRewardRecordsTask
import kotlinx.coroutines.coroutineScope

class InviteViewModel : ViewModel() {

    // Loading state
    val isLoading = MutableLiveData<Boolean>()

    // 邀请记录
    val inviteRecodeData = MutableLiveData<InviteRecodeResponse>()

    // 奖励记录
    val rewardRecodesData = MutableLiveData<InviteRewardRecodesResponse>()

    val inviteService = ServiceFactory.getService(ApiService::class.java)

    /**
     * coroutineScope makes this call suspend until every coroutine the task starts in that scope
     * has finished.
     */
    suspend fun loadInviteData() = coroutineScope { LoadInviteDataTask(this@InviteViewModel).run(this) }

    suspend fun loadRewardRecords() = LoadRewardRecordsTask(this).run()
}
