/*
 * Holds a user profile, that user's stories and a loading flag as LiveData, next to an ApiService
 * obtained from ServiceFactory, and nothing in the class itself fills or observes them.
 */
package com.obnotro.vc.func.userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.Story
import com.obnotro.vc.bean.UserProfile

class UserStoryViewModel : ViewModel() {

    val userService = ServiceFactory.getService<ApiService>(ApiService::class.java)

    val userProfile = MutableLiveData<UserProfile>()
    val stories = MutableLiveData<List<Story>>()

    val loading = MutableLiveData<Boolean>()
}
