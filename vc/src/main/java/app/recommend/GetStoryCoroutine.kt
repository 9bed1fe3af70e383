/*
 * Suspend call that fetches stories in one batch for the given string.
 */
package app.recommend

import com.obnotro.vc.func.recommend.RecommendViewModel

class GetStoryCoroutine(private val viewModel: RecommendViewModel, private val string: String) {
    suspend fun run() = viewModel.api.getBatchTargetStories(string)
}
