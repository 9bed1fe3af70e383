/*
 * Opens a MediaMetadataRetriever on the album video, reads its display size, and publishes the
 * still-open retriever with a StoryCropInfo to viewModel.metadata. Paths starting with http: or
 * https: go through the URL overload with an empty header map.
 */
package app.story.crop

import android.media.MediaMetadataRetriever
import app.album.AlbumVideo
import app.im.message.CommonUtils
import com.obnotro.vc.func.story.crop.StoryVideoCropViewModel
import java.util.HashMap

internal class VideoInfoLoadTask(
    private val videoData: AlbumVideo,
    private val viewModel: StoryVideoCropViewModel
) {
    fun run() {
        val retriever = MediaMetadataRetriever()
        if (videoData.path.startsWith("http:") || videoData.path.startsWith("https:")) {
            retriever.setDataSource(videoData.path, HashMap<String, String>())
        } else {
            retriever.setDataSource(videoData.path)
        }
        // A missing width or height becomes 0.
        val rawWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
        val rawHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
        val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // 旋转 90 或 270 度时宽高互换
        val isRotated = "90" == rotation || "270" == rotation
        // Example: a 1920x1080 stream with rotation 90 yields width 1080 and height 1920.
        val videoWidth = if (isRotated) rawHeight else rawWidth
        val videoHeight = if (isRotated) rawWidth else rawHeight
        val cropInfo = StoryCropInfo(videoData.path, videoData.duration.toLong(), videoWidth, videoHeight)
        CommonUtils.setLiveValue(viewModel.metadata, Pair(retriever, cropInfo))
    }
}
