package app.feed.listeners

import com.obnotro.vc.func.feed.StoryFeedFragment

/**
 * Error handler that removes story id from requested
 */
class StoryFeedRemoveCallback(
    private val fragment: StoryFeedFragment,
    private val feedId: Long
) : (Int, String) -> Unit {
    /**
     * Removing the id on failure lets a later attempt report the same feed again.
     */
    override fun invoke(p1: Int, p2: String) {
        fragment.requestedStoryIds.remove(feedId)
    }
}
