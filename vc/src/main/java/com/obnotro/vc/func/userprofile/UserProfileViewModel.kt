/*
 * Holds an ApiService fetched when the view model is built, plus two LiveData holders: one pairs a
 * profile with its gift wall list, the other holds the follow state.
 */
package com.obnotro.vc.func.userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.GiftWallInfo
import com.obnotro.vc.bean.UserProfile

class UserProfileViewModel : ViewModel() {

    val api = ServiceFactory.getService(ApiService::class.java)

    val profileLiveData = MutableLiveData<Pair<UserProfile, List<GiftWallInfo>>>()
    val followStateLiveData = MutableLiveData<Boolean>()

}
