/*
 * Samples preview frames from an open MediaMetadataRetriever and posts each bitmap to the owner
 * view via CoverFrameRunnable: first a frame near time zero, then one per step until
 * videoDuration, after which the retriever is released.
 */
package app.story.crop

import android.media.MediaMetadataRetriever
import com.obnotro.vc.func.story.crop.StoryVideoCropLayout

internal class FrameExtractTask(
    private val durationMs: Float,
    private val owner: StoryVideoCropLayout,
    private val retriever: MediaMetadataRetriever
) : () -> Unit {
    override fun invoke() {
        try {
            val total = (durationMs / owner.edgeMargin).toInt()
            // Rewrites edgeMargin so the whole number of steps fills durationMs exactly: 1000 over
            // 300 gives 3 steps, and edgeMargin becomes 333.3.
            owner.edgeMargin = durationMs / total
            val first = retriever.getFrameAtTime(1L, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC)
            owner.post(CoverFrameRunnable(owner, first))
            val stepMs = owner.videoDuration / total
            var i = 1
            while (i * stepMs < owner.videoDuration) {
                val timeMs = i * stepMs
                i++
                val frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                owner.post(CoverFrameRunnable(owner, frame))
            }
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
