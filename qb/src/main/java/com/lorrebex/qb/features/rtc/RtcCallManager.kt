/*
 * Owns the single call in progress and drives it to its end. startCall, takeCall or a rung invite
 * creates an RtcCall, keeps the screen on, listens for the peer's IM lines and launches follow.
 * follow polls the server each second; on an answer, connect joins the Zego room and bills, and
 * follow then ticks and bills each further minute. endCall is the one teardown path: it clears
 * call, cancels the poll, releases the engine, screen, listener and float window, and posts the
 * end. callType is set before any request so a second call is refused meanwhile. After every
 * suspension the code checks call === c.
 */
package com.lorrebex.qb.features.rtc

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.CallAnswerRequest
import com.lorrebex.libs.net.CallIdRequest
import com.lorrebex.libs.net.CallStartInfo
import com.lorrebex.libs.net.CallStartRequest
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import rtc.IRtcEventListener
import com.lorrebex.qb.features.rtc.ui.RtcInviteActivity
import com.lorrebex.qb.features.rtc.ui.RtcVideoEndActivity
import com.lorrebex.qb.features.rtc.ui.RtcWaitingActivity
import com.lorrebex.rtm.RtmManager
import com.lorrebex.rtm.message.bean.custom.CustomMessage
import com.lorrebex.rtm.message.bean.custom.RtcIm
import java.util.Locale
import tracker.ActivityTracker

/**
 * The call in progress: starts it on the server, waits for the callee's answer, joins the Zego room with the
 * server's token, bills each minute, and ends it (on the server too). Another user's call arrives as an IM invite
 * ([listenInvites]): it rings on [RtcInviteActivity], and the user's answer goes to the server. The call screens follow its state on
 * EventBus 7 (2 answered, 3 talking) and its end on EventBus 8; a new call is refused while one is going on.
 */
object RtcCallManager : IRtcEventListener {
    /**
     * Manager call kinds: the server's callType 0 maps to AUDIO (2) and 1 to VIDEO (1).
     */
    const val NONE = 0
    const val VIDEO = 1
    const val AUDIO = 2

    val instance get() = this

    /**
     * The busy flag: set before any server request, so isInCall refuses a second call while one is
     * being set up, and set back to NONE by endCall.
     */
    var callType = NONE
        private set

    /**
     * Non-null from a call's creation until endCall; coroutines compare against it to tell whether
     * their call is still the current one.
     */
    private var call: RtcCall? = null
    private var job: Job? = null
    /**
     * Reset to false for each new call and updated after each billed minute.
     */
    private val lowBalanceData = MutableLiveData(false)

    /** The peer's lines of the call's text chat and language (IM custom messages) go to the call screen (EventBus 34). */
    private val imListener: (model.ChatMessage) -> Unit = { m ->
        CustomMessage.of(m)?.takeIf { it.content() is RtcIm && it.senderId() == call?.getPeerId() }?.let { EventBus.post(34, it) }
    }

    /** Another user's call invite (IM custom message "invite", its data the call's id) while no call is going on. */
    private val inviteListener: (model.ChatMessage) -> Unit = { m ->
        val invite = CustomMessage.of(m)?.content() as? RtcIm
        if (invite?.action() == "invite" && !isInCall()) AppDispatchers.scope().launch { ring(invite.data().toInt()) }
    }
    /**
     * Holds what addMessageListener returned, so a failed registration is retried on the next
     * listenInvites.
     */
    private var listening = false

    /** From sign-in on, other users' calls ring here. */
    fun listenInvites() {
        if (!listening) listening = RtmManager.addMessageListener(inviteListener)
    }

    /** The invited call as the server keeps it rings on the invite screen (the user is its callee, role 1). */
    private suspend fun ring(callId: Int) {
        val data = AppDispatchers.request { ApiClient.service.callState(CallIdRequest(callId)) }.data ?: return
        // Checked again after the request, because another call may have started while it ran;
        // only a call in server state 0 rings.
        if (isInCall() || data.state != 0) return
        onCallStarted(if (data.callType == 0) AUDIO else VIDEO)
        val c = RtcCall(data, "invite", 1)
        call = c
        lowBalanceData.value = false
        RtcScreenManager.acquire()
        RtmManager.addMessageListener(imListener)
        // Falls back to the application context when no activity is tracked.
        RtcInviteActivity.start(ActivityTracker.currentActivity().value ?: com.lorrebex.libs.base.AppContextHolder.context)
        job = AppDispatchers.scope().launch { follow(c) }
    }

    /** The callee's answer to the ringing call: accepted, it connects on the waiting screen as an outgoing call does; refused, it ends. */
    fun answer(context: Context, accept: Boolean) {
        // Only a callee's call that is still waiting (state 1) can be answered; otherwise nothing
        // happens.
        val c = call?.takeIf { it.role == 1 && it.state == 1 } ?: return
        AppDispatchers.scope().launch {
            val result = AppDispatchers.request { ApiClient.service.answerCall(CallAnswerRequest(c.callId, accept)) }
            // The call may have ended or been replaced while the answer was being sent.
            if (call !== c) return@launch
            // A refusal or a failed request ends the call locally with status 0 and sends no end
            // request.
            if (accept && result.isSuccess) RtcWaitingActivity.start(context) else endCall(false, 0)
        }
    }

    fun onCallStarted(type: Int) {
        callType = type
    }

    fun onCallEnded() {
        callType = NONE
    }

    fun isVideoBusy(): Boolean = callType == VIDEO

    fun isInCall(): Boolean = callType != NONE

    fun isAudioBusy(): Boolean = callType == AUDIO

    /**
     * Calls [userId] ([callType] 0 voice, 1 video) from [from]; [callback] gets whether the call started. The
     * server answers the room and token; the call waits for the callee's answer (the screen is kept on meanwhile).
     */
    fun startCall(context: Context, userId: Int, callType: Int, from: String, source: Int, callback: ((Boolean) -> Unit)? = null) {
        if (isInCall()) {
            ToastUtils.show(context, R.string.callBusy)
            callback?.invoke(false)
            return
        }
        // Marked busy before the request, so another start during setup is refused.
        onCallStarted(if (callType == 0) AUDIO else VIDEO)
        AppDispatchers.scope().launch {
            val result = AppDispatchers.request { ApiClient.service.startCall(CallStartRequest(userId, callType, from, source)) }
            val data = result.data
            if (!result.isSuccess || data == null) {
                onCallEnded()
                // Shows the server's message, or the generic network error when that message is
                // null or empty.
                ToastUtils.show(context, result.message?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.e_net_unavailable))
                callback?.invoke(false)
                return@launch
            }
            // Role 0: this side is the caller and pays each minute.
            val started = RtcCall(data, from, 0)
            call = started
            lowBalanceData.value = false
            AppLogger.log("RTC", "call ${started.callId} to $userId")
            RtcScreenManager.acquire()
            RtmManager.addMessageListener(imListener)
            callback?.invoke(true)
            RtcWaitingActivity.start(context)
            job = AppDispatchers.scope().launch { follow(started) }
        }
    }

    /** A call that the server set up for a match ([from] speed_call): it rings until both sides answer. */
    fun takeCall(data: CallStartInfo, from: String) {
        if (isInCall()) return
        // Always marked as video here; as role 0, this side is the one billed.
        onCallStarted(VIDEO)
        val started = RtcCall(data, from, 0)
        call = started
        lowBalanceData.value = false
        RtcScreenManager.acquire()
        RtmManager.addMessageListener(imListener)
        job = AppDispatchers.scope().launch { follow(started) }
    }

    /** Polls the server for the callee's answer, then keeps the call: a tick a second and a minute billed each 60. */
    private suspend fun follow(c: RtcCall) {
        // Each round waits a second; the check after the delay stops a poll whose call was ended
        // meanwhile.
        while (call === c) {
            delay(1000)
            if (call !== c) return
            if (c.state == 3) {
                c.tick()
                // Bills only while talking. connect bills minute one at duration 0, the tick to 60
                // bills minute two, and 120 bills minute three. A failed charge has already ended
                // the call, so the loop stops.
                if (c.duration % 60 == 0 && !billMinute(c)) return
            }
            // A failed poll skips this round and tries again a second later.
            val state = AppDispatchers.request { ApiClient.service.callState(CallIdRequest(c.callId)) }.data?.state ?: continue
            if (call !== c) return
            // Server state 1 while still waiting connects the call once; states 2 and 3 end it
            // locally with status 0.
            when (state) {
                1 -> if (c.state == 1) connect(c)
                2 -> endCall(false, 0)
                3 -> endCall(false, 0)
            }
        }
    }

    /** The callee answered: the engine joins the server's room with its token, and the call starts (first minute billed). */
    private suspend fun connect(c: RtcCall) {
        // Raised before the engine starts, so later polls that report state 1 don't connect again.
        c.state = 2
        EventBus.post(7, 2)
        // Publishes the own user id's stream and plays the peer's; create releases any earlier
        // engine.
        val engine = RtcManager.create(c.callType, LoginUserManager.userId.toString(), c.getPeerId(), this)
        engine.channel = c.roomId
        engine.token = c.token
        engine.joinChannel(LoginUserManager.userId)
        // The first minute is charged on connecting. If that fails, endCall has already run and
        // state never reaches 3.
        if (!billMinute(c)) return
        c.state = 3
        EventBus.post(7, 3)
        // Tells the peer this device's language over IM; the send's result is ignored.
        RtmManager.sendCustom(c.getPeerId(), CustomMessage.of(RtcIm("language", Locale.getDefault().language)).toData()) {}
    }

    /** Takes a minute's price from the caller; when the coins don't cover it, the call ends. */
    private suspend fun billMinute(c: RtcCall): Boolean {
        // Only the caller (role 0) pays; for the callee this always passes.
        if (c.role != 0) return true
        val result = AppDispatchers.request { ApiClient.service.callMinute(CallIdRequest(c.callId)) }
        // If the call ended during the request, this returns false so the caller stops without
        // touching it.
        if (call !== c) return false
        if (!result.isSuccess) {
            // Flagged before endCall, so the end screen reports it if the call was talking; the
            // end is sent to the server with status 2.
            c.lowBalance = true
            endCall(true, 2)
            return false
        }
        // Missing data counts as not low.
        lowBalanceData.value = result.data?.lowBalance == true
        return true
    }

    /** Ends the call: [notify] tells the server, [timeout] marks an unanswered one. */
    fun endCall(notify: Boolean, timeout: Boolean) = endCall(notify, if (timeout) 1 else 0)

    fun endCallWithStatus(notify: Boolean, status: Int) = endCall(notify, status)

    /**
     * The single teardown path; with no call it only clears the busy flag.
     */
    fun endCall(notify: Boolean, status: Int) {
        val c = call
        if (c == null) {
            onCallEnded()
            return
        }
        // Cleared first, so callbacks fired during teardown (peer offline, a poll returning) find
        // no call and only clear the busy flag.
        call = null
        // When endCall runs inside that poll, the rest still completes, since nothing below
        // suspends.
        job?.cancel()
        job = null
        RtcManager.release()
        RtcScreenManager.release()
        RtmManager.removeMessageListener(imListener)
        RtcFloatWindowService.stopFloatWindow()
        if (notify) {
            // Sent in its own coroutine so it outlives the cancelled poll; it reports the seconds
            // talked.
            AppDispatchers.scope().launch {
                AppDispatchers.request { ApiClient.service.endCall(CallIdRequest(c.callId, c.duration)) }
            }
        }
        onCallEnded()
        AppLogger.log("RTC", "call ${c.callId} ended: $status")
        // Posted before the end screen opens, with the call's id and status.
        EventBus.post(8, CallEndEvent(c.callId, status))
        // a call that was talking ends on its end screen
        if (c.state == 3) {
            // With no tracked activity, no end screen opens.
            val screen = ActivityTracker.currentActivity().value ?: return
            RtcVideoEndActivity.start(screen, c.peer.uid(), c.peer.snapshot(), c.lowBalance, c.from, c.roomId, c.callType)
        }
    }

    /** The call screen closes while the call goes on: the call shrinks to the float window. */
    fun leaveCallPage() {
        // Only while a call is going on.
        if (call != null) RtcFloatWindowService.startFloatWindow()
    }

    /** A call screen opened: the float window goes. */
    fun onCallPageCreated() = RtcFloatWindowService.stopFloatWindow()

    /** The user hangs up. */
    fun hangUp() = endCall(true, 0)

    /** The call in progress (its config, info, session: one call); reading it with no call throws [RtcCallException]. */
    fun currentCall(): RtcCall = call ?: throw RtcCallException()
    /**
     * Aliases of currentCall; each throws the same way when there is no call.
     */
    fun callConfig(): RtcCall = currentCall()
    fun callInfo(): RtcCall = currentCall()
    fun callSession(): RtcCall = currentCall()
    fun getCallInfo(): RtcCall = currentCall()
    fun peer(): RtcPeer = currentCall().peer
    /** What the screens show of the peer, or [CallState.empty] with no call. */
    fun callState(): CallState = call?.peer?.snapshot() ?: CallState.empty()
    fun getCurrentCall(): CallState = callState()
    fun chatState(): RtcChatState = currentCall().chat

    /** Shows the call's video in [container]: the peer's ([remote]) or the own camera. */
    fun attachVideo(container: FrameLayout, remote: Boolean) {
        // Nothing to show until an engine exists.
        val view = RtcManager.engine?.renderView(remote) ?: return
        // A view already in this container is left alone. Otherwise it is first detached from its
        // old parent, since Android lets a view have only one parent, and the container is emptied
        // so it shows only this view.
        if (view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    fun switchCamera() {
        val engine = RtcManager.engine ?: return
        // Flips between the front and back camera.
        engine.setFrontCamera(!engine.frontCamera)
    }

    fun toggleSpeaker() {
        val c = call ?: return
        // The choice is kept on the call, which starts with the speaker on.
        c.useSpeaker = !c.useSpeaker
        RtcManager.engine?.setEnableSpeaker(c.useSpeaker)
    }

    /**
     * Only while the call still rings (state 1).
     */
    fun currentSession(): RtcCall? = call?.takeIf { it.state == 1 }
    fun clearSession() {}
    fun clearCall() = endCall(true, 0)
    fun pendingCallConfig(): RtcCall? = call
    /**
     * Empty with no call.
     */
    fun currentCallId(): String = call?.callId?.toString() ?: ""
    fun isCalling(): Boolean = call != null
    /**
     * Uses the server's code (1 video), not the manager's VIDEO constant.
     */
    fun isVideoCalling(): Boolean = call?.callType == 1
    fun isRinging(): Boolean = call?.state == 1
    fun isAccepted(): Boolean = call?.state == 2
    fun lowBalance(): LiveData<Boolean> = lowBalanceData

    override fun onNetworkReconnecting() {}
    override fun onNetworkConnected() {}
    /**
     * A fatal engine error, or the peer leaving the room, hangs up and notifies the server.
     */
    override fun onFatalError(errorCode: Int) = endCall(true, 0)
    override fun onUserJoin(userId: String) {}
    override fun onUserOffline(userId: String) = endCall(true, 0)
    override fun onRecvTransparentMessage(message: String) {}
}
