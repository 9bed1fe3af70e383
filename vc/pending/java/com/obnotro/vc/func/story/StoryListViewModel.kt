package com.obnotro.vc.func.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ext.launchRequest
import app.core.ext.updateValue
import app.core.main.manager.user.UserManager
import app.core.main.net.ApiClient
import app.core.main.net.StoryService
import com.obnotro.vc.bean.Story
import com.obnotro.vc.bean.StoryPageResponse

class StoryListViewModel : ViewModel() {

    private val storyService = ApiClient.create(StoryService::class.java)

    /**
     * Loading status
     */
    val loading = MutableLiveData<Boolean>()

    val storyPage = MutableLiveData<StoryPageResponse>()

    val hasNext = MutableLiveData<Boolean>()

    val stories = MutableLiveData<List<Story>>()

    /**
     * Never read or set here; callers must manage it themselves.
     */
    var isRequesting: Boolean = false

    var lastResponse: StoryPageResponse? = null

    /**
     * Sets loading to true at the start and clears it on both success and failure, so observers
     * always see it end false.
     */
    fun loadStory(userId: Long) {
        loading.updateValue(true)
        launchRequest({
            // the current user's own stories come from a separate endpoint
            if (userId == UserManager.instance.currentUserId()) {
                storyService.getMyStories()
            } else {
                storyService.getUserStories(userId = userId)
            }
        }, { storyPage: StoryPageResponse ->
            this.storyPage.updateValue(storyPage)
            // Only hasNext and storyPage are updated; stories is never set by this method.
            hasNext.updateValue(storyPage.hasNext)
            loading.updateValue(false)
            // Updated only on success, so a failed request leaves the previous page in place.
            lastResponse = storyPage
        }, { _, _ ->
            loading.updateValue(false)
        })
    }
}
