/*
 * Holds the LiveData for the story screen; loadStories takes the stories from the cached user
 * profile held by UserInfoMgr and passes them to stories through update.
 */
package com.obnotro.vc.func.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ext.update
import app.user.info.UserInfoMgr
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.Story

class StoryVideoViewModel : ViewModel() {

    val repository: ApiService = ServiceFactory.getService(ApiService::class.java)

    val isLoading = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()
    val isRefreshing: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val stories = MutableLiveData<List<Story>>()

    fun loadStories() {
        // If the profile value or its story list is null, nothing is posted and stories keeps its
        // previous value.
        UserInfoMgr.getInstance().userProfile.value?.stories?.let {
            stories.update(it)
        }
    }

}
