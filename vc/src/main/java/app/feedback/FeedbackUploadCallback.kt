/*
 * Counts finished image uploads for a FeedbackViewModel and submits the feedback once enough of
 * them have succeeded. Each success adds one to sendCount and keeps the returned URL in
 * imagePaths, while a failure clears the submitting flag.
 */
package app.feedback

import app.im.message.CommonUtils
import app.chat.room.controller.OssManager
import com.obnotro.vc.func.feedback.FeedbackViewModel

class FeedbackUploadCallback(private val feedbackViewModel: FeedbackViewModel, private val userId: String, private val userEmail: String, private val feedbackType: Int)
    : OssManager.UploadCallback {

    override fun onSuccess(url: String) {
        feedbackViewModel.sendCount += 1
        feedbackViewModel.imagePaths.add(url)
        // The equality check fires once, on the success that brings sendCount to typeCode; with
        // typeCode 3, the third success submits.
        if (feedbackViewModel.typeCode == feedbackViewModel.sendCount) {
            feedbackViewModel.feedbackInner(userId, userEmail, feedbackType)
        }
    }

    override fun onFailure() {
        CommonUtils.updateLiveData(feedbackViewModel.submitting, false)
    }

    override fun onProgress(progress: Float) {

    }
}
