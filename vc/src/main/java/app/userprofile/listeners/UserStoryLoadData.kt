/*
 * Loads a target user's profile and stories, publishes them to the story view model, and clears
 * loading last.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.bean.Story
import com.obnotro.vc.func.userprofile.UserStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.userStoryLoadData(
    data: List<Story>?,
    viewModel: UserStoryViewModel,
    userId: Long
) {
    // Stories already given: only the profile is fetched
    if (!data.isNullOrEmpty()) {
        val result = viewModel.userService.getTargetProfile(userId)
        // The given list is copied into the profile, so later changes to data do not reach it;
        // viewModel.stories stays unchanged on this path.
        result.stories = ArrayList(data)
        CommonUtils.updateValue(viewModel.userProfile, result)
        CommonUtils.updateValue(viewModel.loading, false)
    } else {
        // Both requests run at the same time in the receiver scope. If either throws, its await
        // rethrows and loading is not cleared here.
        val userProfileResp =
            async {
                viewModel.userService.getTargetProfile(userId)
            }
        val targetStoryResp =
            async {
                viewModel.userService.getTargetStory(userId)
            }
        val userProfile= userProfileResp.await()
        val stories = targetStoryResp.await()
        userProfile.stories = ArrayList(stories)
        // Stories and profile are published before loading turns false, so observers already hold
        // the data when loading ends.
        CommonUtils.updateValue(viewModel.stories, stories)
        CommonUtils.updateValue(viewModel.userProfile, userProfile)
        CommonUtils.updateValue(viewModel.loading, false)
    }
}
