/*
 * Holds the data of one call and the view of its peer that the call screens read. RtcPeer wraps
 * the server's CallPeer and exposes each field under several names. Its snapshot() freezes the
 * peer into a serializable CallState for the end screen. RtcCall copies the server's CallStartInfo
 * and tracks the call's state, elapsed seconds and speaker choice. It also owns an RtcChatState,
 * whose ChatMessage list the text-chat screen shares. RtcCallManager creates RtcCall, advances its
 * state, and calls tick once a second while the call is talking.
 */
package com.lorrebex.qb.features.rtc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.CallPeer
import com.lorrebex.libs.net.CallStartInfo
import java.io.Serializable

/** The other side of a call, as the call screens read it. */
class RtcPeer(val info: CallPeer) {
    /**
     * uid() and userId() return the same id as the userId property.
     */
    fun uid(): Int = info.userId
    fun userId(): Int = info.userId
    fun nickname(): String? = info.nickname
    fun avatar(): String? = info.avatar
    fun gender(): Int = info.gender
    /**
     * Any vip level above 0 counts as vip.
     */
    fun vip(): Boolean = info.vip > 0
    fun vipLevel(): Int = info.vip
    fun nobleLevel(): Int = 0
    /**
     * An age of 0 or below reads as unknown (null); snapshot turns that back into 0.
     */
    fun age(): Int? = info.age.takeIf { it > 0 }
    /** 0: the blue badge (a man), 1: the pink one. */
    fun genderColor(): Int = if (info.gender == 1) 0 else 1
    fun verifyState(): Int = info.verifyState
    fun callPrice(): Float = info.callPrice
    fun pendant(): String? = info.pendant
    /**
     * Returns itself, so code that asks either a call or a peer for userInfo() gets the same peer
     * type.
     */
    fun userInfo(): RtcPeer = this
    val userId get() = info.userId
    val nickname get() = info.nickname
    val avatarKey get() = info.avatar
    val pendantId get() = info.pendant
    val vipLevel get() = info.vip
    val gender get() = info.gender
    val age get() = info.age

    /** What the end screen shows of the peer once the call is over. */
    fun snapshot() = CallState(avatar(), nickname(), gender(), vip(), age() ?: 0, genderColor(), verifyState(), vipLevel(), 0, uid())
}

/**
 * One call: the server's call ([callId], Zego room and token, price a minute), its type ([callType] 0 voice,
 * 1 video; [rtcType] 1 Zego), who started it ([role] 0 the caller, 1 the callee; [from]), and its [state]:
 * 1 waiting for the callee, 2 answered (joining the room), 3 talking.
 */
class RtcCall(start: CallStartInfo, val from: String, val role: Int) {
    val callId = start.callId
    val callType = start.callType
    val rtcType = 1
    val roomId = start.roomId
    val token = start.token
    val price = start.price
    /**
     * A missing peer becomes an empty CallPeer, so peer is never null.
     */
    val peer = RtcPeer(start.peer ?: CallPeer())
    /**
     * Raised to 2 and then 3 only in RtcCallManager.connect; endCall opens the end screen only
     * when it reached 3.
     */
    var state = 1
    /** Seconds since the call was answered. */
    var duration = 0
    /**
     * Mirrors duration for observers and starts at 0.
     */
    private val durationData = MutableLiveData(0)
    var useSpeaker = true
    /** The caller's coins ran out during the call. */
    var lowBalance = false

    fun duration(): LiveData<Int> = durationData
    /**
     * Called once a second while talking; RtcCallManager bills a minute whenever the new count is
     * a multiple of 60.
     */
    fun tick() {
        duration++
        durationData.value = duration
    }

    /** The call's text chat. */
    val chat = RtcChatState(peer.uid().toString(), roomId)

    fun callType(): Int = callType
    fun userInfo(): RtcPeer = peer
    /**
     * The peer's uid as text, which serves both as the IM sender id the manager filters on and as
     * the remote stream id.
     */
    fun getPeerId(): String = peer.uid().toString()
}

/** What the call screens show of a peer (kept for the end screen). */
data class CallState(
    val avatar: String?,
    val nickname: String?,
    val gender: Int,
    val vip: Boolean,
    val age: Int,
    val genderColor: Int,
    val verifyState: Int,
    val vipLevel: Int,
    val nameStyle: Int,
    val userId: Int = 0,
) : Serializable {
    fun avatar() = avatar
    fun nickname() = nickname
    fun gender() = gender
    fun vip() = vip
    fun age() = age
    fun genderColor() = genderColor
    fun verifyState() = verifyState
    fun vipLevel() = vipLevel
    fun nameStyle() = nameStyle

    companion object {
        /**
         * One shared instance, returned whenever there is no call; all its fields are val.
         */
        private val EMPTY = CallState(null, null, 0, false, 0, 0, 0, 0, 0)
        fun empty() = EMPTY
    }
}

/** Posted on EventBus 8 when a call ends ([status] 0: hung up or refused, 1: unanswered, 2: no coins left). */
data class CallEndEvent(val callId: Int, val status: Int)

typealias CallCallEnd = CallEndEvent

/**
 * A call's text chat with [peerId] in [roomId]: its messages (the screen's list), whether it is on for this call
 * and whether messages are translated.
 */
class RtcChatState(val peerId: String, val roomId: String) {
    /**
     * The same list object is returned by both accessors below, so the screen's edits land here.
     */
    val messages = ArrayList<ChatMessage>()
    private var translateOn = false

    fun messages(): MutableList<ChatMessage> = messages
    fun getMessages(): MutableList<ChatMessage> = messages
    /**
     * Always true in this code.
     */
    fun isEnabled(): Boolean = true
    fun isTranslateOn(): Boolean = translateOn
    fun setTranslateOn(on: Boolean) {
        translateOn = on
    }
}

/**
 * One line of a call's text chat: [senderId] (or a tip's type: -2 notice, -3 and -4 the opening tips), from
 * this user ([isMe]), its text, and its translation once asked for.
 */
class ChatMessage(
    val senderId: String,
    val isMe: Boolean,
    val content: String,
    val isVoice: Boolean,
    val isAi: Boolean,
    var translation: String,
) {
    /**
     * A new line is neither pending nor done: it still needs translation.
     */
    private var translating = false
    private var needsTranslation = true

    fun type(): String = senderId
    fun getId(): String = senderId
    fun isSelf(): Boolean = isMe
    fun getText(): String = content
    fun isTranslating(): Boolean = translating
    fun setTranslating(on: Boolean) {
        translating = on
    }
    fun needsTranslation(): Boolean = needsTranslation
    fun setNeedsTranslation(needs: Boolean) {
        needsTranslation = needs
    }
    fun setTranslatedText(text: String) {
        translation = text
    }
    /**
     * True only after a request was sent (translating stays true) and came back with nothing
     * (needsTranslation set back to true); while a request is pending, needsTranslation is false.
     */
    fun isTranslateFailed(): Boolean = translating && needsTranslation
}
