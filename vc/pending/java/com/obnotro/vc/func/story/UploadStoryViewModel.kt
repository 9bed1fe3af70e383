/*
 * Uploads a clipped story video to OSS storage in the background and reports progress through two
 * LiveData flags. uploadVideo sets uploadingState to true, clears skipUpload and launches
 * uploadFile on the IO dispatcher. uploadFile builds an object key from today's date, the current
 * millisecond time and ten random lowercase letters, then stores the returned task in uploadTask.
 * The upload callback posts uploadDoneState true on success, or uploadingState false on failure.
 */
package com.obnotro.vc.func.story

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask

import app.core.ext.setValueSafely
import app.core.main.api.ApiClient
import app.core.main.api.StoryApi
import app.core.main.feature.story.crop.ClipInfo
import app.core.main.oss.OssUploader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

class UploadStoryViewModel : ViewModel() {
    private val storyService = ApiClient.instance.create(StoryApi::class.java)
    val uploadingState = MutableLiveData<Boolean>()
    val uploadDoneState = MutableLiveData<Boolean>()

    /**
     * When uploadFile finds this set, it clears it and returns without uploading.
     */
    private var skipUpload = false
    private var uploadTask: OSSAsyncTask<*>? = null

    fun uploadVideo(clipInfo: ClipInfo) {
        uploadingState.setValueSafely(true)
        skipUpload = false
        viewModelScope.launch(Dispatchers.IO) {
            uploadFile(this@UploadStoryViewModel, clipInfo.path)
        }
    }

    companion object {
        @JvmStatic
        fun uploadFile(self: UploadStoryViewModel, filePath: String) {

            // The flag is consumed on the spot, so only one run is skipped per time it is set.
            if (self.skipUpload) {
                self.skipUpload = false
                return
            }
            val uploader = OssUploader.getInstance()
            // Locale.ENGLISH keeps the date digits ASCII on every device locale, so keys look like
            // "user-video/<yyyy-MM-dd>/<millis><10 letters>.mp4".
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            val time = Date().time
            // 10 random lowercase letters keep object keys unique within the same millisecond
            val random = Random()
            val buffer = StringBuilder(10)
            for (i in 0 until 10) {
                // nextFloat is in [0, 1), so times 26 and truncated it gives 0..25, and 'a' plus
                // that gives 'a'..'z'; for example 0.5f gives 13, which is 'n'.
                buffer.append('a' + (random.nextFloat() * 26).toInt())
            }
            self.uploadTask = uploader.upload(
                filePath,
                "user-video/$date/$time$buffer.mp4"
            ) { success ->
                if (success) {
                    // postValue may be called from any thread, unlike setValue.
                    self.uploadDoneState.postValue(true)
                } else {
                    self.uploadingState.postValue(false)
                }
            }
        }
    }
}
