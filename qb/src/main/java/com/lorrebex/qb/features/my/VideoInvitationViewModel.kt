/*
 * Reads the invitation data on each refresh and splits it into the remaining quota, the online
 * list and the friends list. submitVideos posts the chosen user ids. On success it refreshes, so
 * the quota and both lists match the invitations just sent.
 */
package com.lorrebex.qb.features.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.VideoInviteRequest
import com.lorrebex.libs.net.VideoItem
import kotlinx.coroutines.launch

/**
 * Video invitations: the users to invite (0 online, 1 friends) and how many may be chosen today. Sending them
 * reloads the lists; event 404 tells that the server knows none of the chosen users.
 */
class VideoInvitationViewModel : BaseViewModel() {
    private val limit = MutableLiveData<Int>()
    val onlineUsers = MutableLiveData<List<VideoItem>>()
    val friends = MutableLiveData<List<VideoItem>>()

    /**
     * Read-only view of the remaining quota for the screen.
     */
    fun tabIndexLiveData(): LiveData<Int> = limit

    fun refresh() {
        viewModelScope.launch {
            val data = request { ApiClient.service.getVideoInvitations(EmptyRequest()) }.data ?: return@launch
            // The quota left today: a limit of 10 with 3 already invited gives 7.
            limit.value = data.limit - data.invited
            onlineUsers.value = data.online
            friends.value = data.friends
        }
    }

    fun submitVideos(videos: List<VideoItem>) {
        viewModelScope.launch {
            val r = request { ApiClient.service.sendVideoInvitations(VideoInviteRequest(videos.map { it.userId })) }
            // A failure with any code other than 404 posts no event.
            if (r.isSuccess) refresh() else if (r.code == 404) postEvent(BaseEvent.BaseEventData(404))
        }
    }
}
