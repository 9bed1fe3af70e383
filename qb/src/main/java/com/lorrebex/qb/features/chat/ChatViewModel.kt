package com.lorrebex.qb.features.chat

import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.GiftSendRequest
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.rtc.RtcMediaManager
import com.lorrebex.qb.manager.UploadManager
import gift.Gift

/** One chat with [peerId]: calls, gifts and voice messages to that user. */
class ChatViewModel : BaseViewModel() {
    var peerId: String = ""

    /** Voice messages sent in this chat (their uploaded urls). */
    val sentVoices = MutableLiveData<List<String>>(emptyList())

    /** A call may start unless the peer is blocked or the microphone is recording. */
    fun isCallAllowed(): Boolean = !BlockDataSource.getRecord(peerId).isBlocked() && !RtcMediaManager.recording

    /**
     * Sends [count] of [gift] to the peer; [scene] and [type] say where from (2 = chat) and how it is paid (1 = coins).
     * The result's code is 1 once the gift is sent (as the chat's gift callbacks read it), else the failure's code.
     */
    suspend fun sendGift(gift: Gift, count: Int, scene: Int, type: Int): ApiResult<Any> =
        request { ApiClient.service.sendGift(GiftSendRequest(peerId, gift.id, count, scene, type)) }.also { if (it.isSuccess) it.code = 1 }

    suspend fun sendVoice(path: String): Boolean {
        val url = UploadManager.uploadFile(path) ?: return false
        sentVoices.postValue(sentVoices.value.orEmpty() + url)
        return true
    }
}
