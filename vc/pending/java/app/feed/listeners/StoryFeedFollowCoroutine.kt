/*
 * Runs the follow call for one profile through the fragment's userMoreViewModel when invoked from
 * a coroutine.
 */
package app.feed.listeners

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.feed.StoryFeedFragment

/**
 * Launches follow coroutine
 */
class StoryFeedFollowCoroutine(
    private val fragment: StoryFeedFragment,
    private val profile: UserProfile
) {
    suspend operator fun invoke() {
        fragment.userMoreViewModel.follow(profile)
    }
}
