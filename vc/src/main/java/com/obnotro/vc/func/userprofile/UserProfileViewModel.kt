package com.obnotro.vc.func.userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.info.UserInfoMgr
import app.userprofile.listeners.loadUserProfile
import com.obnotro.common.XLog
import kotlinx.coroutines.launch
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.GiftWallInfo
import com.obnotro.vc.bean.UserProfile

/**
 * Holds the service and LiveData only; profile and gift wall arrive together as one pair so
 * observers never see one without the other.
 */
class UserProfileViewModel : ViewModel() {

    val api = ServiceFactory.getService(ApiService::class.java)

    val profileLiveData = MutableLiveData<Pair<UserProfile, List<GiftWallInfo>>>()
    val followStateLiveData = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Loads a user's profile with stories and gift wall into profileLiveData; for the signed-in
     * user the profile comes from UserInfoMgr and only the gift wall is requested.
     */
    fun load(userId: Long) {
        loading.value = true
        viewModelScope.launch {
            try {
                if (userId == UserInfoMgr.getInstance().getUserId()) {
                    val walls = api.getMyGiftWalls(1)
                    UserInfoMgr.getInstance().userProfile.value?.let { profileLiveData.value = Pair(it, walls.giftWalls) }
                } else {
                    loadUserProfile(this@UserProfileViewModel, userId)
                }
            } catch (e: Exception) {
                XLog.e("UserProfile", "load $userId failed: $e")
            }
            loading.value = false
        }
    }

}
