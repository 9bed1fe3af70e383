/*
 * Wraps the feed id in a StoryFeedRequest and sends it through the API service's visitStoryFeed
 * call when invoked.
 */
package app.feed.listeners

import com.obnotro.vc.bean.StoryFeedRequest
import app.http.request.ApiService
import app.http.request.ServiceFactory

/**
 * Reports a single story feed
 */
class StoryFeedReportCoroutine(
    private val feedId: Long
) {
    suspend operator fun invoke() =
        ServiceFactory.getService(ApiService::class.java).visitStoryFeed(
            StoryFeedRequest(feedId)
        )
}
