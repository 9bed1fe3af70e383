package com.obnotro.vc.func.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnotro.vc.bean.InviteRecodeResponse
import com.obnotro.vc.bean.InviteRewardRecodesResponse
import app.http.request.ApiService
import app.http.request.ServiceFactory

class InviteViewModel : ViewModel() {

    // Loading state
    val isLoading = MutableLiveData<Boolean>()

    // 邀请记录
    val inviteRecodeData = MutableLiveData<InviteRecodeResponse>()

    // 奖励记录
    val rewardRecodesData = MutableLiveData<InviteRewardRecodesResponse>()

    private val inviteService = ServiceFactory.getService(ApiService::class.java)

}
