/*
 * After a successful follow, shows a confirmation toast, marks the user at the stored adapter
 * position as followed, and asks the adapter to refresh that row.
 */
package app.feed.listeners

import com.video.andr.R
import com.obnotro.vc.func.feed.StoryFeedAdapter
import com.obnotro.vc.func.feed.StoryFeedFragment
import app.image.ToastUtils

/**
 * Handles follow success action
 */
class StoryFeedFollowAction(
    private val fragment: StoryFeedFragment,
    private val position: Int
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        ToastUtils.showToastRes(R.string.jo)
        
        val currentProfile = fragment.adapter.feedItems[position].user
        // If the user is null, the flag is skipped but the row is still refreshed.
        currentProfile?.follow = true
        
        fragment.adapter.notifyItemChanged(
            position, 
            StoryFeedAdapter.UpdatePayload(0)
        )
    }
}
