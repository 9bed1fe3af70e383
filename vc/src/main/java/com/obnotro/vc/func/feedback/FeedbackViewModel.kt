/*
 * Sends one feedback submission through ApiService and reports its progress in submitting and
 * submitSuccess, which FeedbackActivity observes. feedbackInner raises submitting first, then
 * builds and sends the request in the first block passed to launchWithCallbacks. On success it
 * reports an event, deletes the tempFiles entries and sets submitSuccess before clearing
 * submitting.
 */
package com.obnotro.vc.func.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feedback.FeedbackParams
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.launchWithCallbacks as process
import app.im.message.set
import app.image.StorageManager
import app.statistics.StatisticsReporter
import app.user.info.UserInfoMgr
import com.obnotro.common.base.BaseApplication
import java.io.File

class FeedbackViewModel : ViewModel() {

    var typeCode = 0
    var sendCount = 0
    private val feedbackApi = ServiceFactory.getService(ApiService::class.java)
    val submitting = MutableLiveData<Boolean>()
    val submitSuccess = MutableLiveData<Boolean>()
    var imagePaths = ArrayList<String>()
    /**
     * init creates this folder with mkdir, which makes only the final level, so the photo
     * directory above it must already exist.
     */
    var feedbackDir = StorageManager.getPhotoDir() + "/feedback/"
    var tempFiles = ArrayList<String>()

    init {
        val tmpFile = File(feedbackDir)
        if (!tmpFile.exists()) {
            tmpFile.mkdir()
        }
    }

    fun feedbackInner(
        content: String,
        contact: String,
        type: Int
    ) {
        // Raised before the request starts, so the activity's submit handler ignores repeat taps.
        submitting.set(true)
        // The third block, which takes code and msg, only clears submitting. That lets the user
        // submit again after a failure.
        process(
            {
                // image paths joined with "|"
                val adatas = StringBuilder()
                imagePaths.forEachIndexed { index, s ->
                    if (s.isNotEmpty()) {
                        adatas.append(s)
                        if (index != imagePaths.size - 1) {
                            adatas.append("|")
                        }
                    }
                }
                // The message body is sent with a fixed tag line placed before the user's text.
                feedbackApi.getFeedbackDescription(
                    FeedbackParams.buildParams(
                        BaseApplication.getApplication(), "268", contact,
                        "[FB{视频}]\n".plus(content), type, UserInfoMgr.getInstance().userId2, adatas.toString()
                    )
                )
            },
            {
                StatisticsReporter.reportWithDefaults(
                    event = "t000_feedback_sent"
                )
                tempFiles.forEach { f ->
                    StorageManager.deleteFile(File(f))
                }
                // submitSuccess is set before submitting is cleared.
                submitSuccess.set(true)
                submitting.set(false)
            },
            { code, msg ->
                submitting.set(false)
            })
    }
}
