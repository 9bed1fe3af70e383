/*
 * Waits three seconds, then asks the fragment to load its data.
 */
package app.feed.listeners

import com.obnotro.vc.func.feed.StoryFeedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Handles delayed initialization
 */
class StoryFeedInitDelay(
    private val fragment: StoryFeedFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The delay can be cancelled, so cancelling the calling coroutine here skips the load.
        delay(3000)
        fragment.loadData()
    }
}
