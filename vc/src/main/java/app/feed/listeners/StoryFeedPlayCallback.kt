/*
 * When a play request succeeds, marks the feed id as requested in the fragment's map and reports a
 * play statistics event.
 */
package app.feed.listeners

import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.feed.StoryFeedFragment
import app.statistics.StatisticsReporter

/**
 * Callback for story play reporting
 */
class StoryFeedPlayCallback(
    private val fragment: StoryFeedFragment,
    private val feedId: Long
) : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        // StoryFeedRemoveCallback removes this same key when the request fails.
        fragment.requestedStoryIds[feedId] = true
        StatisticsReporter.reportWithDefaults("t000_storyfeed_play")
    }
}
