/*
 * Runs three API fetches concurrently in the receiver scope, merges the stories into the profile,
 * then publishes profile, gift walls and follow state.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadUserProfile(viewModel: UserProfileViewModel, userId: Long) {
    // Each request starts before any await, so the three run concurrently.
    val profileDeferred = async { viewModel.api.getTargetProfile(userId) }
    val storyDeferred = async { viewModel.api.getTargetStory(userId) }
    val giftWallsDeferred = async { viewModel.api.getTargetGiftWalls(1, userId) }

    val profile = profileDeferred.await()
    val stories = storyDeferred.await()
    val giftWalls = giftWallsDeferred.await()

    // Fetched stories are appended after any already on the profile.
    profile.stories = profile.stories + stories
    CommonUtils.updateLiveData(viewModel.profileLiveData, Pair(profile, giftWalls.giftWalls))
    CommonUtils.updateLiveData(viewModel.followStateLiveData, false)
}
