package com.obnotro.vc.func.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import com.obnotro.vc.bean.UserProfile

class BlackListViewModel : ViewModel() {
    val repository = ServiceFactory.getService(ApiService::class.java)
    val isLoading = MutableLiveData<Boolean>()
    val selectedProfile = MutableLiveData<UserProfile>()
    /**
     * Pair of page and status: 1 is a failure with a null list, 2 a non-empty page, 3 an empty
     * page.
     */
    val blockListData = MutableLiveData<Pair<List<UserProfile>?, Int>>()
    /**
     * Cursor for the next page; null asks for the first page, and each response replaces it.
     */
    var lastSeenPos: Long? = null

    fun loadBlackList() {
        CommonUtils.updateValue(isLoading, true)
       CommonUtils.launchRequest(this, { repository.getMyMuteList(lastSeenPos) }, {
           lastSeenPos = it.lastSeenPos
           if (it.content.isNotEmpty()) {
               CommonUtils.updateValue(blockListData, Pair(it.content, 2))
           } else {
               CommonUtils.updateValue(blockListData, Pair(it.content, 3))
           }
           // isLoading is cleared on both success and failure.
           CommonUtils.updateValue(isLoading, false)
        }, {code, msg -> CommonUtils.updateValue(blockListData, Pair(null, 1)); CommonUtils.updateValue(isLoading, false)})
    }
}
