package app.me.observers

import com.obnotro.vc.func.me.MeViewModel

/**
 * Wraps the post-story call so it can be passed as a suspending function reference.
 */
class AddStoryCoroutine(
    private val viewModel: MeViewModel,
    private val content: String
) {
    /**
     * Executes the suspending network call to post the story.
     */
    suspend fun run(): com.obnotro.vc.bean.EmptyResponse {
        return viewModel.service.postStory(com.obnotro.vc.bean.StoryRequest(content))
    }
}
