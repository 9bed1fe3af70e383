/*
 * Suspends while the fragment's userMoreViewModel unfollows the fragment's current userProfile.
 */
package app.userprofile.listeners

import com.obnotro.vc.func.userprofile.UserStoryFragment

suspend fun unfollowProfile(fragment: UserStoryFragment) {
    fragment.userMoreViewModel.unfollow(fragment.userProfile)
}
