/*
 * Holds state for story uploads: an API service, loading and error LiveData, an upload task handle
 * and an uploading flag. uploadStory raises the loading flag, then passes the clip and this
 * ViewModel to UploadStoryVideoCoroutine on the IO dispatcher.
 */
package com.obnotro.vc.func.me

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import androidx.lifecycle.viewModelScope
import app.http.request.ApiService
import app.me.observers.UploadStoryVideoCoroutine
import app.story.crop.StoryCropInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.http.request.ServiceFactory

class MeViewModel(): ViewModel() {

    val service = ServiceFactory.getService(ApiService::class.java)
    val isLoading = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()

    var ossTask: OSSAsyncTask<*>? = null
    var uploading = false

    /** Crops the clip and uploads it (UploadStoryVideoCoroutine), then posts the story; isLoading shows the upload dialog. */
    fun uploadStory(clip: StoryCropInfo) {
        // This uses setValue, so uploadStory must be called on the main thread.
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) { UploadStoryVideoCoroutine(clip, this@MeViewModel).run() }
    }

}
