package com.lorrebex.qb.features.feedback

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.Feedback
import com.lorrebex.libs.net.FeedbackRequest
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/** The feedback screen's two pages: sending a new feedback (screenshots uploaded first) and the user's feedbacks. */
class FeedbackViewModel : BaseViewModel() {
    /** The feedback just sent, or null when sending failed. */
    val submitted = MutableLiveData<Feedback?>()

    /** The user's feedbacks, newest first, or null when loading failed. */
    val feedbacks = MutableLiveData<List<Feedback>?>()

    fun submit(type: Int, content: String, email: String, screenshots: List<Uri>) {
        viewModelScope.launch {
            showLoading()
            val pics = screenshots.map { UploadManager.uploadImage(it) }
            val result = if (pics.any { it == null }) null else request { ApiClient.service.submitFeedback(FeedbackRequest(type, content, email, pics.filterNotNull())) }
            dismissLoading()
            submitted.value = result?.takeIf { it.isSuccess }?.data
        }
    }

    fun loadFeedbacks() {
        viewModelScope.launch {
            val result = request { ApiClient.service.getFeedbacks(EmptyRequest()) }
            feedbacks.value = if (result.isSuccess) result.data.orEmpty() else null
        }
    }
}
