package com.obnotro.vc.func.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.message.launchRequest
import app.core.ext.update as updateValue
import app.user.info.UserInfoMgr
import app.http.request.ServiceFactory
import app.http.request.ApiService
import com.obnotro.vc.bean.Story
import com.obnotro.vc.bean.StoryPageResponse

class StoryListViewModel : ViewModel() {

    private val storyService = ServiceFactory.getService(ApiService::class.java)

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
            // the current user's own stories come from a separate endpoint; each answers all the
            // stories at once, which make one page with none after it
            if (userId == UserInfoMgr.getInstance().getUserId()) {
                storyService.getStories()
            } else {
                storyService.getTargetStory(userId)
            }.let { StoryPageResponse(it, null, false, it.size.toLong()) }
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

    /**
     * The grid's next page after lastResponse, appended through stories. The story routes answer
     * every story in the first page, so there is none: hasNext tells the grid so.
     */
    fun loadMore(userId: Long) {
        hasNext.updateValue(lastResponse?.hasNext ?: false)
    }
}
