/*
 * Handles the OSS upload result. On success it deletes the local cropped file and launches the
 * story post with the uploaded URL, whose success goes to AddStoryResultHandler and whose error
 * goes to ClearUploadStateOnError.
 */
package app.me.observers

import com.obnotro.vc.func.me.MeViewModel
import app.chat.room.controller.OssManager
import app.image.StorageManager
import app.story.crop.VideoClipHelper
import app.im.message.CommonUtils
import java.io.File

class VideoUploadCallback(
    private val viewModel: MeViewModel,
    private val filePath: String
) : OssManager.UploadCallback {
    override fun onSuccess(url: String) {
        // A set uploading flag means the upload was cancelled, so clearing it and returning skips
        // the post.
        if (viewModel.uploading) {
            viewModel.uploading = false
            return
        }

        VideoClipHelper.getInstance()
        StorageManager.deleteFile(File(filePath))

        CommonUtils.launchRequest(
            viewModel,
            AddStoryCoroutine(viewModel, url)::run,
            AddStoryResultHandler(viewModel),
            ClearUploadStateOnError(viewModel)
        )
    }

    override fun onFailure() {
        // Same cancel check as in onSuccess, so a cancelled upload leaves the loading state alone.
        if (viewModel.uploading) {
            viewModel.uploading = false
            return
        }
        // Video upload failed; clear the loading states
        CommonUtils.setLiveDataValue(viewModel.isLoading, false)
        CommonUtils.setLiveDataValue(viewModel.isError, false)
    }

    override fun onProgress(progress: Float) {
        // No-op
    }
}
