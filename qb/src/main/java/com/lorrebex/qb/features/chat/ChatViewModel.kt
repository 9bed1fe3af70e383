package com.lorrebex.qb.features.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.GiftSendRequest
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.rtc.RtcMediaManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.UploadManager
import com.lorrebex.rtm.RtmManager
import gift.Gift
import kotlinx.coroutines.launch
import model.ChatMessage

/** One chat with [peerId]: the peer's profile, the messages both ways over the IM, calls, gifts and voice messages to that user. */
class ChatViewModel : BaseViewModel() {
    var peerId: String = ""

    /** Voice messages sent in this chat (their uploaded urls). */
    val sentVoices = MutableLiveData<List<String>>(emptyList())

    /** The chat's messages, oldest first. */
    val messages = MutableLiveData<List<ChatMessage>>(emptyList())

    /** What is known of the peer (their profile, once loaded). */
    val relation = MutableLiveData<BlockDataSource.Relation>()

    private val incoming: (ChatMessage) -> Unit = { message ->
        if (message.senderId == peerId) {
            messages.value = messages.value.orEmpty() + message
            RtmManager.markRead(peerId)
        }
    }

    /** Opens the chat with [peerId]: the latest messages, then each new one the peer sends; the peer's profile; the gift catalogue. */
    fun start(peerId: String) {
        this.peerId = peerId
        relation.value = BlockDataSource.getRelation(peerId)
        RtmManager.addMessageListener(incoming)
        RtmManager.loadHistory(peerId, PAGE_SIZE, null) { messages.value = it + messages.value.orEmpty() }
        RtmManager.markRead(peerId)
        viewModelScope.launch {
            BlockDataSource.loadRelation(peerId)?.let { relation.value = it }
            GiftRepository.load()
        }
    }

    /** Sends [text] to the peer; it shows once the IM has it. */
    fun sendText(text: String, onFailed: () -> Unit) {
        RtmManager.sendText(peerId, text) { sent ->
            if (sent != null) messages.value = messages.value.orEmpty() + sent else onFailed()
        }
    }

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

    override fun onCleared() {
        RtmManager.removeMessageListener(incoming)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
