/*
 * Polls the player every 20 ms while the view model reports started and publishes the current
 * position divided by the total as a float progress ratio.
 */
package app.story.crop

import com.obnotro.vc.func.story.crop.StoryVideoCropPlayerView
import com.obnotro.vc.func.story.crop.StoryVideoCropViewModel
import app.im.message.setLiveValue
import kotlinx.coroutines.delay

class StoryProgressUpdater(
    private val viewModel: StoryVideoCropViewModel,
    private val playerView: StoryVideoCropPlayerView
) {
    suspend fun update() {
        while (viewModel.started) {
            // Multiplying by 1.0f forces float division, so 1500 of 3000 gives 0.5.
            val ratio = playerView.getCurPosition() * 1.0f / playerView.getTotalPosition()
            viewModel.progress.setLiveValue(ratio)
            delay(20)
        }
    }
}
