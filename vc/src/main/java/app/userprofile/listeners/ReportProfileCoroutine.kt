/*
 * Suspends while the fragment's userMoreViewModel follows the fragment's current userProfile.
 */
package app.userprofile.listeners

import com.obnotro.vc.func.userprofile.UserStoryFragment

suspend fun followProfile(fragment: UserStoryFragment) {
    fragment.userMoreViewModel.follow(fragment.userProfile)
}
