/*
 * Deletes the story shown on the activity's current pager page. It shows loading, asks the
 * repository to delete the story by id, and on success refreshes the user's stories and reloads
 * the list. Loading is cleared on every outcome. isError becomes true only after the refresh
 * succeeds and false on both failure paths. Nothing happens if the stories value is null.
 */
package app.story.ui

import app.im.message.launchRequest
import app.im.message.setLiveValue
import app.user.info.UserInfoMgr
import com.obnotro.vc.func.story.StoryVideoActivity

class DeleteCurrentStoryAction(private val activity: StoryVideoActivity) : () -> Unit {
    override fun invoke() {
        activity.pendingPosition = activity.binding.pager.currentItem
        //执行删除
        val position = activity.binding.pager.currentItem
        activity.viewModel.apply {
            stories.value?.get(position)?.let { story ->
                isLoading.setLiveValue(true)
                // The user-info refresh and loadStories run only inside onSuccess, so they start
                // after the delete request has completed.
                launchRequest({
                    repository.deleteStory(story.id)
                }, onSuccess = {
                    UserInfoMgr.getInstance().updateStories(success = {
                        loadStories()
                        isLoading.setLiveValue(false)
                        isError.setLiveValue(true)
                    }, error = { code, msg ->
                        isLoading.setLiveValue(false)
                        isError.setLiveValue(false)
                    })
                }, onError = { code, errMsg ->
                    isLoading.setLiveValue(false)
                    isError.setLiveValue(false)
                })
            }
        }
    }
}
