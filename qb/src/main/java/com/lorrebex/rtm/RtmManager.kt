/*
 * Holds the signed-in user's id and profile and routes all 1:1 messaging through the IM SDK's
 * singleton managers. updateUserInfo must run before login, because login signs in under userId
 * and, once that succeeds, publishes the name, avatar and gender held at that moment. Incoming IM
 * messages are turned into ChatMessage values by MessageConverter and handed to every registered
 * listener. History, the conversation list and read marks come straight from the IM, and every
 * answer arrives through a callback rather than a return value.
 */
package com.lorrebex.rtm

import android.content.Context
import com.lorrebex.rtm.conversation.RtmConversation
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.CopyOnWriteArrayList
import model.ChatMessage

/** The messaging connection's view of the signed-in user (shown to chat peers), and the 1:1 chats over the IM. */
object RtmManager {
    /**
     * Empty until updateUserInfo runs; login signs in under this id, and isLoggedIn compares it
     * with the IM's current login user.
     */
    var userId: String = ""
        private set
    var name: String? = null
        private set
    var avatar: String? = null
        private set
    var gender: Int = 0
        private set

    /**
     * Takes the result of initSDK on the first login, so SDK set-up and listener registration are
     * skipped on later logins once it has succeeded.
     */
    private var initialized = false
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may add or remove listeners
     * during a delivery without changing who receives the current message.
     */
    private val listeners = CopyOnWriteArrayList<(ChatMessage) -> Unit>()
    private val imListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // Each incoming message is converted once, and every listener receives that same
            // ChatMessage instance.
            val message = MessageConverter.toMessage(msg)
            listeners.forEach { it(message) }
        }
    }

    /**
     * This is the only setter of the profile fields, and it changes nothing on the IM by itself. A
     * later call with the same userId is not republished, because login returns early for a user
     * who is already signed in.
     */
    fun updateUserInfo(userId: String, name: String?, avatar: String?, gender: Int) {
        this.userId = userId
        this.name = name
        this.avatar = avatar
        this.gender = gender
    }

    /** Connects to the IM as the signed-in user, with the session's [token] as credential, and shows their profile to peers. */
    fun login(context: Context, token: String) {
        val im = V2TIMManager.getInstance()
        if (!initialized) {
            initialized = im.initSDK(context.applicationContext, IM_APP_ID, V2TIMSDKConfig())
            V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener)
        }
        // Already signed in as this user: there is no second login, and so no second setSelfInfo.
        if (im.loginUser == userId) return
        im.login(userId, token, object : V2TIMCallback {
            override fun onSuccess() {
                // Reads name, avatar and gender when the login succeeds, not when login was
                // called. The null callback leaves the profile update's outcome unreported.
                im.setSelfInfo(V2TIMUserFullInfo().apply { setNickname(name); setFaceUrl(avatar); setGender(gender) }, null)
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * False whenever no user id has been set, whatever the IM reports. Otherwise it is true only
     * while the IM's login user equals userId.
     */
    fun isLoggedIn(): Boolean = userId.isNotEmpty() && V2TIMManager.getInstance().loginUser == userId

    fun addMessageListener(listener: (ChatMessage) -> Unit) = listeners.add(listener)

    fun removeMessageListener(listener: (ChatMessage) -> Unit) = listeners.remove(listener)

    /** A text message to send with [send]; it shows before it is sent. */
    fun createText(text: String): ChatMessage = MessageConverter.toMessage(V2TIMManager.getMessageManager().createTextMessage(text))

    /** A voice message of the recording at [path], [durationMs] long, to send with [send]; it shows before it is sent. */
    fun createSound(path: String, durationMs: Long): ChatMessage =
        MessageConverter.toMessage(V2TIMManager.getMessageManager().createSoundMessage(path, (durationMs / 1000).toInt()))

    /** Sends [message] (made with [createText] or [createSound]) to [peerId]; [onResult] tells whether it went. */
    fun send(peerId: String, message: ChatMessage, onResult: (Boolean) -> Unit) {
        // A message without its underlying IM message fails at once through onResult(false) and
        // never reaches the IM.
        val im = message.imMessage ?: return onResult(false)
        // The null group ID sends the message to peerId alone, and progress reports are ignored.
        V2TIMManager.getMessageManager().sendMessage(im, peerId, null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage) = onResult(true)
            override fun onError(code: Int, desc: String?) = onResult(false)
            override fun onProgress(progress: Int) {}
        })
    }

    /** Sends the custom message [data] (its JSON) to [peerId]; [onResult] gets the sent message, or null when it failed. */
    fun sendCustom(peerId: String, data: String, onResult: (ChatMessage?) -> Unit) {
        val manager = V2TIMManager.getMessageManager()
        // toByteArray encodes the JSON as UTF-8. On success the listener gets the message the IM
        // hands back, converted anew.
        manager.sendMessage(manager.createCustomMessage(data.toByteArray()), peerId, null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage) = onResult(MessageConverter.toMessage(message))
            override fun onError(code: Int, desc: String?) = onResult(null)
            override fun onProgress(progress: Int) {}
        })
    }

    /** Up to [count] messages with [peerId] before [before] (the newest when null), oldest first. */
    fun loadHistory(peerId: String, count: Int, before: ChatMessage?, onResult: (List<ChatMessage>) -> Unit) {
        // A null before starts from the newest message; otherwise paging goes backward from that
        // message's IM message.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peerId, count, before?.imMessage, object : V2TIMValueCallback<List<V2TIMMessage>> {
            // The IM lists newest first, so reversing gives oldest first: [m5, m4, m3] becomes
            // [m3, m4, m5]. A failure yields an empty list, the same as having no older messages.
            override fun onSuccess(list: List<V2TIMMessage>) = onResult(list.reversed().map { MessageConverter.toMessage(it) })
            override fun onError(code: Int, desc: String?) = onResult(emptyList())
        })
    }

    /** The signed-in user's conversations, the latest first (no answer while the IM is not logged in). */
    fun loadConversations(onResult: (List<RtmConversation>) -> Unit) {
        // Starts at 0 and asks for at most 100, so only the first page of up to 100 conversations
        // is returned.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) = onResult(result.conversationList.map { c ->
                val last = c.lastMessage?.let { MessageConverter.toMessage(it) }
                // A conversation without a last message gets lastTime 0 and an empty lastText.
                // lastText is set afterwards because it is not a constructor parameter.
                RtmConversation(c.conversationID, c.userID, c.showName.orEmpty(), c.faceUrl.orEmpty(), c.unreadCount, last?.timestamp ?: 0)
                    .also { it.lastText = last?.text.orEmpty() }
            })

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * Marks the 1:1 conversation with peerId as read; the null callback leaves the outcome
     * unreported.
     */
    fun markRead(peerId: String) = V2TIMManager.getMessageManager().markC2CMessageAsRead(peerId, null)

    /** The IM application this app's users are in. */
    private const val IM_APP_ID = 1400000001
}
