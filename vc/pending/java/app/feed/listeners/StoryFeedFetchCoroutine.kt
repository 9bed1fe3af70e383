package app.feed.listeners

import com.obnotro.vc.bean.StoryFeedRequest
import app.http.request.ApiService
import app.http.request.ServiceFactory

/**
 * Sends a like request for a story feed
 */
class StoryFeedFetchCoroutine(
    private val feedId: Long
) {
    /**
     * Despite the name, this calls likeStory for the given feed id and returns its result.
     */
    suspend operator fun invoke() =
        ServiceFactory.getService(ApiService::class.java).likeStory(
            StoryFeedRequest(feedId)
        )
}
