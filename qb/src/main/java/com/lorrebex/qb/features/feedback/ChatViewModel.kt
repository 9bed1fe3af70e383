package com.lorrebex.qb.features.feedback

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.FeedbackMessagePage
import com.lorrebex.libs.net.FeedbackMessagesRequest
import com.lorrebex.libs.net.FeedbackSendRequest
import com.lorrebex.qb.manager.UploadManager
import kotlinx.coroutines.launch

/** A feedback's conversation with support: its messages, and what the user sends (text, or a picture uploaded first). */
class ChatViewModel : BaseViewModel() {
    /** The loaded messages, or null when loading failed. */
    val messageList = MutableLiveData<FeedbackMessagePage?>()

    /** Whether a send succeeded, with what was sent. */
    val sendResult = MutableLiveData<Pair<Boolean, FeedbackSendRequest?>>()

    fun loadMessages(feedbackId: Long) {
        viewModelScope.launch {
            val result = request { ApiClient.service.getFeedbackMessages(FeedbackMessagesRequest(feedbackId, null)) }
            messageList.value = if (result.isSuccess) result.data ?: FeedbackMessagePage() else null
        }
    }

    fun sendMessage(feedbackId: Long, type: Int, content: String) {
        viewModelScope.launch {
            val sent = FeedbackSendRequest(feedbackId, type, content)
            val result = request { ApiClient.service.sendFeedbackMessage(sent) }
            sendResult.value = result.isSuccess to sent
        }
    }

    fun uploadAndSend(feedbackId: Long, type: Int, path: String) {
        viewModelScope.launch {
            val url = if (path.contains("://")) UploadManager.uploadImage(Uri.parse(path)) else UploadManager.uploadFile(path)
            if (url == null) sendResult.value = false to null else sendMessage(feedbackId, type, url)
        }
    }
}
