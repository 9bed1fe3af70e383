package com.lorrebex.qb.features.chat

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.GiftSendRequest
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.rtm.RtmManager
import custom.CustomMessage
import gift.Gift
import kotlinx.coroutines.launch
import model.ChatMessage
import java.lang.ref.WeakReference

/**
 * One chat with [peerId]: the peer's profile, the messages both ways over the IM, calls, gifts and voice messages to that user.
 * The chat's rules (unlock, strike-up, cards, points, intimacy, guides) are in ChatToViewModelExt.
 */
class ChatViewModel : BaseViewModel() {
    var peerId: String = ""
    val targetId: String get() = peerId

    /** The chat's messages, oldest first, as shown. */
    val messages = MutableLiveData<List<ChatMessage>>(emptyList())

    /** What is known of the peer (their profile, once loaded). */
    val relation = MutableLiveData<BlockDataSource.Relation>()

    /** The chat's messages as they change ([submitMessageList] shows them); [historyMessages] those the IM had when the chat opened. */
    val messageList = ArrayList<ChatMessage>()
    val historyMessages = ArrayList<ChatMessage>()
    val pendingCustomMessages = ArrayList<CustomMessage>()
    val loadingMessageIds = ArrayList<String>()
    val pageSize = PAGE_SIZE
    var isHistoryEnd = false
    var isMessageChanged = false

    /** The peer as the chat's rules see them. */
    class TargetUser(var sex: Int = 0, var isFriend: Boolean = false, var isBlockedMe: Boolean = false)

    val targetUser = TargetUser()
    var activityRef: WeakReference<android.app.Activity>? = null
    var chatSource = "0"
    var entrance = 0
    var chatListController: ChatListController? = ChatListController(this)

    var isChatUnlocked = false
    var isCustomerService = false
    var isBusinessAccount = false
    val isNormalChat: Boolean get() = !isCustomerService && !isBusinessAccount
    var isReplied = false
    var isAwaitingFirstReply = true
    var isStrikeUpSender = false
    var isFromCupid = false

    /** Women earn points for their replies. */
    val isRewardEnabled: Boolean get() = com.lorrebex.qb.manager.LoginUserManager.gender == 0
    var intimacy = 0f
    val intimacyEventCode = INTIMACY_EVENT

    /** Greeting cards: the server's states of the chat's invites, the card being checked. */
    val inviteStatusList = ArrayList<InviteStatus>()
    var isInviteStatusLoaded = false
    var isCheckingGreetInvite = false
    var greetMessage: CustomMessage? = null
    var greetInviteId = 0

    class InviteStatus(val id: Int, val status: Int)

    /** The new woman's guide in this chat: its gift card and the reply that still earns. */
    val isFemaleGuide: Boolean get() = com.lorrebex.qb.manager.GuiderManager.isFemaleGuide
    var femaleGuideMessage: CustomMessage? = null
    var femaleGuideInviteId = "0"
    var isFemaleGuideGiftPending = false
    var isFemaleGuideWordPending = false

    private val incoming: (ChatMessage) -> Unit = { message ->
        if (message.senderId == peerId && !isCallMessage(message)) {
            checkUnlockByMessage(message)
            checkStrikeUpInterruptedFor(message)
            addMessage(message)
            onMessageReceived(message, message)
            RtmManager.markRead(peerId)
        }
    }

    /** A call's own IM message (its invite, a text line, the language): not the chat's. */
    private fun isCallMessage(m: ChatMessage) = com.lorrebex.rtm.message.bean.custom.CustomMessage.of(m)?.content() is com.lorrebex.rtm.message.bean.custom.RtcIm

    /** Opens the chat with [peerId]: the latest messages, then each new one the peer sends; the peer's profile; the gift catalogue. */
    fun start(peerId: String) {
        this.peerId = peerId
        relation.value = BlockDataSource.getRelation(peerId)
        prepareUnlock()
        RtmManager.addMessageListener(incoming)
        RtmManager.loadHistory(peerId, PAGE_SIZE, null) { page ->
            val list = page.filterNot(::isCallMessage)
            historyMessages.addAll(0, list)
            messageList.addAll(0, list)
            isHistoryEnd = isNoMoreHistory(page)
            // the user starts this chat while the peer has written nothing
            isStrikeUpSender = historyMessages.none { !it.isSelf }
            chatListController?.isReplyPending = historyMessages.none { it.isSelf }
            checkStrikeUpInterrupted()
            checkGreetState()
            submitMessageList(messageList, true)
        }
        RtmManager.markRead(peerId)
        viewModelScope.launch {
            BlockDataSource.loadRelation(peerId)?.let { relation.value = it }
            prepareUnlock()
            com.lorrebex.qb.manager.WalletManager.refreshBackpack()
            GiftRepository.load()
        }
    }

    /** Sends [text] to the peer, once a locked chat is unlocked; it shows while it is sent. */
    fun sendText(text: String, onFailed: () -> Unit) {
        viewModelScope.launch {
            if (!sendMessageAndCallAllFriendNeed()) return@launch onFailed()
            send(RtmManager.createText(text), onFailed)
        }
    }

    /** Shows [message] while it is sent to the peer over the IM; one that fails is taken off again. */
    private fun send(message: ChatMessage, onFailed: () -> Unit) {
        onSendStart(message)
        RtmManager.send(peerId, message) { sent ->
            if (sent) onMessageSent(message) else {
                messageList.remove(message)
                notifyMessageChanged()
                onFailed()
            }
        }
    }

    fun conversationUid(): Int = peerId.toIntOrNull() ?: 0

    /** The peer's sex as the chat's rules read it, from their loaded profile. */
    fun prepareUnlock() {
        relation.value?.let { targetUser.sex = it.gender }
    }

    fun submitMessageList(list: List<ChatMessage>, scroll: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) messages.value = ArrayList(list) else messages.postValue(ArrayList(list))
    }

    fun notifyMessageChanged() = submitMessageList(messageList, false)

    fun updateChatState() = postEvent(BaseEvent.Data(CHAT_STATE_EVENT, isChatUnlocked))

    fun refreshConversation(force: Boolean) = RtmManager.markRead(peerId)

    /** The chats a woman may still answer today, one less for each message she gets. */
    var chatCount = 0

    fun decreaseChatCount() {
        if (chatCount > 0) chatCount--
    }

    /** The peer's first answer makes the chat theirs too. */
    fun onFirstReplyReceived() {
        if (isReplied) return
        targetUser.isFriend = true
        isChatUnlocked = true
        updateChatState()
    }

    fun onDailyLimitReached() = postEvent(BaseEvent.Data(DAILY_LIMIT_EVENT, true))

    fun hideLoading() = dismissLoading()

    fun playGiftAnimation(income: Float, count: Int, giftId: Int, self: Boolean, guide: Boolean) =
        postEvent(BaseEvent.Data(GIFT_EVENT, giftId))

    /** A call may start, or a voice message go (its recording still holds the microphone as it is checked), unless the peer is blocked. */
    fun isCallAllowed(): Boolean = !BlockDataSource.getRecord(peerId).isBlocked()

    /**
     * Sends [count] of [gift] to the peer; [scene] and [type] say where from (2 = chat) and how it is paid (1 = coins).
     * The result's code is 1 once the gift is sent (as the chat's gift callbacks read it), else the failure's code.
     */
    suspend fun sendGift(gift: Gift, count: Int, scene: Int, type: Int): ApiResult<Any> =
        sendGiftPaid(gift, count, scene, type).also { if (it.isSuccess) it.code = 1 }

    /** Sends [count] of [gift] from the bag; the server's result (code 0 once sent). */
    suspend fun sendGift(gift: Gift, count: Int): ApiResult<Any> =
        request { ApiClient.service.sendBagGift(GiftSendRequest(peerId, gift.id, count, 2, 2)) }

    /** Sends [count] of [gift] paid as [type] says (1 = coins), from [scene]; the server's result (code 0 once sent). */
    suspend fun sendGiftPaid(gift: Gift, count: Int, scene: Int, type: Int): ApiResult<Any> =
        request { ApiClient.service.sendGift(GiftSendRequest(peerId, gift.id, count, scene, type)) }

    /** Sends the recording at [path] ([durationMs] long) to the peer as an IM voice message, once a locked chat is unlocked. */
    suspend fun sendVoice(path: String, durationMs: Long, onFailed: () -> Unit) {
        if (!sendMessageAndCallAllFriendNeed()) return onFailed()
        send(RtmManager.createSound(path, durationMs), onFailed)
    }

    override fun onCleared() {
        RtmManager.removeMessageListener(incoming)
    }

    companion object {
        const val PAGE_SIZE = 20
        const val INTIMACY_EVENT = 1
        const val CHAT_STATE_EVENT = 2
        const val DAILY_LIMIT_EVENT = 3
        const val GIFT_EVENT = 4
        const val INTIMACY_LEVEL_EVENT = 5
    }
}
