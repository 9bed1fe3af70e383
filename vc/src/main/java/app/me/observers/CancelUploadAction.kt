package app.me.observers

import com.obnotro.vc.func.me.MeFragment
import app.story.crop.VideoClipHelper

/**
 * Invoked when the user cancels an upload; it marks the crop and upload as cancelled and stops any
 * OSS task.
 */
class CancelUploadAction(private val fragment: MeFragment) : (() -> Unit) {
    override fun invoke() {
        // Flag the cancellation so pending crop/upload callbacks skip their work
        fragment.viewModel.uploading = true
        // Makes the crop loop stop at its next track check and discard its output.
        VideoClipHelper.getInstance().clipReady = true
        fragment.viewModel.ossTask?.cancel()
        fragment.viewModel.ossTask = null
    }
}
