/*
 * Fetches the official account's profile and posts into LiveData, each load in its own
 * viewModelScope coroutine that is cancelled with the model.
 */
package com.lorrebex.qb.features.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.net.UserInfo
import kotlinx.coroutines.launch

/** The official account's page: its profile and its posts, as the server keeps them. */
class OfficialProfileViewModel : BaseViewModel() {
    val profile = MutableLiveData<UserInfo>()
    val posts = MutableLiveData<List<Moment>>()

    fun loadProfile(userId: Int) = viewModelScope.launch {
        // A reply without data leaves the last profile in place, so observers see no change.
        request { ApiClient.service.getUserInfo(IdRequest(userId.toString())) }.data?.let { profile.value = it }
    }

    fun loadPosts(userId: Int) = viewModelScope.launch {
        // Unlike the profile, a reply without data posts an empty list.
        posts.value = request { ApiClient.service.getUserMoments(IdRequest(userId.toString())) }.data?.list.orEmpty()
    }
}
