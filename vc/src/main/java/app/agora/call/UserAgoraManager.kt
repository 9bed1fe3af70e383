/*
 * Holds the one call this process can have at a time and moves it from idle, through calling or
 * ringing, to in call and back. Commands to the peer go out as IM messages built in sendSignalTo.
 * Commands from the peer come in through onAgoraCommand and engine events through EngineEvents;
 * both are posted to mainHandler, so the fields change on the main thread. Ring waits run on
 * mainHandler, while the join, exit and reconnect waits run on timer, whose tasks post back to the
 * main thread. resetCallState returns the fields to idle at every call's end; release also leaves
 * the channel, and logout also destroys the engine.
 */
package app.agora.call

import agora.invite.listener.CallStateListener
import android.app.Activity
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.obnotro.vc.func.agora.AgoraService
import android.os.Handler
import android.os.Looper
import agora.invite.ui.InviteBitmapTarget
import com.bumptech.glide.Glide
import com.obnotro.vc.util.WindowLifecycle
import app.im.message.MessageSender
import app.im.model.BaseMessage
import app.user.info.UserInfoMgr
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.custom.AgoreBean
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.MatchBean
import com.obnotro.im.bean.message.custom.ExpandMatchBean
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.CallRecord
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.match.MatchManager
import app.agora.event.UpDataLastCallRecord
import org.greenrobot.eventbus.EventBus
import com.obnotro.vc.bean.VirtualCallResponse
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity
import app.render.RtcEventHandler
import app.render.VideoChatImpl
import io.agora.rtc.RtcEngine
import java.util.Timer
import app.render.VideoQuality
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Call-state manager over the Agora engine.
 * callRole: 0 none, 1 caller, 2 callee, 3 match, 4 virtual call.
 * callState: 0 idle, 2 calling, 4 ringing, 8 in call.
 */
class UserAgoraManager private constructor() {

    /**
     * Changed through setCallState so that each change is logged. Every path that starts a call
     * first requires 0, so a second call is ignored or answered busy.
     */
    @JvmField var callState = 0
    @JvmField var callRole = 0
    /**
     * The peer as a string id; empty means there is no peer, and sendSignal then sends nothing.
     */
    @JvmField var remoteUserId = ""
    @JvmField var remoteNickname = ""
    @JvmField var remoteAvatar = ""
    @JvmField var verifyState = 0
    @JvmField var remoteProfile: UserProfile? = null
    /**
     * Never null, because setChannelName and onIncomingCall map null to empty.
     * CallStartMatchDelayCoroutine compares against it so that a failure reported for an older
     * channel cannot end the current call.
     */
    @JvmField var channelName = ""
    @JvmField var token = ""
    @JvmField var chatFrom = ""
    /**
     * Despite its name, it holds how long the running call has lasted, in ms: callClock rewrites
     * it each second and stopCallTimer sets it back to 0.
     */
    @JvmField var callStartTime = 0L
    @JvmField var callSource = 0
    @JvmField var callId = 0L
    @JvmField var cameraId = 0
    @JvmField var matchCount = 0
    @JvmField var retryCount = 0
    /**
     * Set by onMatchSuccess and read when the channel is joined. Only release clears it;
     * resetCallState leaves it as it is.
     */
    @JvmField var matchWaiting = false
    /**
     * Stored by onMatchSuccess even when the manager is busy, because it is set before the state
     * check. startCall(Context) and startMatchVideo read it.
     */
    @JvmField var matchBean: MatchBean? = null
    @JvmField var inRoom = false
    @JvmField var isExpandMatch = false
    @JvmField var isExpandAnswered = false
    @JvmField var isGiftPending = false
    @JvmField var isLocalVideoStarted = false
    @JvmField var callRecordSaved = false
    @JvmField var fromChat = false
    @JvmField var isCalling = false
    @JvmField var virtualCallResponse: VirtualCallResponse? = null
    @JvmField var virtualCallUser: UserProfile? = null
    @JvmField var rtcEngine: RtcEngine? = null
    /**
     * Iteration walks a snapshot, so a listener may add or remove itself while it is being
     * notified.
     */
    @JvmField val listeners = CopyOnWriteArrayList<CallStateListener>()
    /**
     * Its tasks run on the timer's own thread, which is why each task only posts its work to
     * mainHandler.
     */
    @JvmField val timer = Timer()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /** Seconds left on the current ring or answer countdown. */
    @JvmField val countdownMutableLiveData = androidx.lifecycle.MutableLiveData<Int>()
    /**
     * A read-only view for observers. Only this class writes the value, through setValue, which
     * LiveData allows on the main thread only.
     */
    @JvmField val countdownLiveData: androidx.lifecycle.LiveData<Int> = countdownMutableLiveData

    /**
     * Null until init runs; the engine, service and invite methods return without doing anything
     * until then.
     */
    private var appContext: Context? = null
    private var appId = ""

    /**
     * One instance of each task is kept so that removeCallbacks can find and cancel exactly the
     * object that was posted.
     */
    private val callingTimeout = CallTimeoutTask(this)
    private val invitedTimeout = CalleeTimeoutTask(this)
    private val joinTimeout = PeerLeftTask(this)

    /** Ends the call when the RTC connection does not come back within 20 s (ReconnectTimeoutTask). */
    @JvmField var hangupTimeoutTask: TimerTask? = null
    /** Ends the call when the peer has not joined the channel within 20 s of answering (PeerLeftTask). */
    @JvmField var remoteJoinTimeoutTask: TimerTask? = null
    /** After the peer left the channel, waits 10 s for its end_call over IM before ending the call (RemoteExitTimeoutTask). */
    @JvmField var remoteExitTimeoutTask: TimerTask? = null

    // Call start (CallStartTask): match counted, quality notice sent, data stream id, heartbeat.
    @JvmField var matchCounted = false
    @JvmField var isBeautyEnabled = false
    @JvmField var rtcUid = -1
    @JvmField var videoQuality = VideoQuality.SD
    /**
     * A System.nanoTime() stamp, not wall-clock time. It is 0 until the call start sets it, and
     * callClock stops while it is 0.
     */
    @JvmField var heartbeatStartTime = 0L
    @JvmField var heartbeatThread: HeartbeatThread? = null
    /**
     * Counts the shown seconds down once a second and stops reposting at 0: from 30 it takes 30
     * ticks. A null value counts to -1 and stops at once.
     */
    private val countdown = object : Runnable {
        override fun run() {
            val left = (countdownMutableLiveData.value ?: 0) - 1
            countdownMutableLiveData.value = left
            if (left > 0) mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Keeps only the application context, so this process-wide singleton holds on to no activity.
     */
    fun init(context: Context, appId: String) {
        appContext = context.applicationContext
        this.appId = appId
        VideoChatImpl.getInstance().init(context.applicationContext, appId)
    }

    fun getCallState() = callState

    fun setCallState(state: Int) {
        XLog.d("Agora", "callState $callState -> $state")
        callState = state
    }

    fun setChannelName(name: String?) {
        channelName = name ?: ""
    }

    fun setCalling(calling: Boolean) {
        isCalling = calling
    }

    /**
     * Creates the engine once (VideoChatImpl: camera through the beauty pipeline as video source);
     * for a call the local camera is started too.
     */
    fun initRtcEngine(enableVideo: Boolean) {
        // The engine is built only on the first call; later calls just start the local camera when
        // asked. isLocalVideoStarted then tells leaveVideoChannel to stop the camera again.
        if (appContext == null) return
        if (rtcEngine == null) rtcEngine = VideoChatImpl.getInstance().createEngine(EngineEvents())
        if (enableVideo) {
            isLocalVideoStarted = true
            VideoChatImpl.getInstance().start()
        }
    }

    fun joinChannel() {
        // The caller reaches here from the peer's answer (AgoraCommandHandler) with no engine yet.
        if (rtcEngine == null) initRtcEngine(true)
        // If init never ran, initRtcEngine leaves the engine null and the join is skipped without
        // a word.
        val engine = rtcEngine ?: return
        // Joins as the local user id turned into an Int, with the token set by the invite or left
        // empty by the caller's path.
        VideoChatImpl.getInstance().joinChannel(engine, channelName, token, UserInfoMgr.getInstance().getUserId().toInt())
    }

    fun leaveVideoChannel() {
        rtcEngine?.leaveChannel()
        // inRoom drops at once, while it is only raised later, on the main thread, after the
        // engine reports the join.
        inRoom = false
        // The camera is stopped only if this manager started it.
        if (isLocalVideoStarted) {
            isLocalVideoStarted = false
            pauseAudioEngine()
        }
    }

    /** Stops the local camera pipeline (VideoChatImpl's engine), e.g. when the match page is left. */
    fun pauseAudioEngine() {
        VideoChatImpl.getInstance().videoEngine?.stop()
    }

    /** Starts the local camera pipeline again for the preview. */
    fun resumeAudioEngine() {
        VideoChatImpl.getInstance().start()
    }

    /** The call service's handler while this manager is bound to it (AgoraService.HandlerBinder). */
    private var serviceHandler: Handler? = null
    private var serviceBound = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type gives a null handler, and then no notification is
            // requested.
            serviceHandler = (service as? AgoraService.HandlerBinder)?.handlerRef?.get()
            // The ongoing-call notification (10): its tap leads back to the call (EmptyActvity).
            serviceHandler?.sendEmptyMessage(10)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceHandler = null
        }
    }

    /** Binds the call service, which keeps the call alive in the background and shows the ongoing-call notification. */
    fun bindAgoraService() {
        val context = appContext ?: return
        // Guards against binding twice. serviceBound takes bindService's result, so a failed bind
        // stays false and a later call tries again.
        if (serviceBound) return
        serviceBound = context.bindService(Intent(context, AgoraService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /** Ends the call service with the call: its notifications go with it. */
    private fun unbindAgoraService() {
        if (!serviceBound) return
        // Cleared before unbinding so that a second reset does nothing, since unbinding a
        // connection that is not bound throws.
        serviceBound = false
        serviceHandler = null
        appContext?.unbindService(serviceConnection)
    }

    /** Accepts a match invite: tells the peer and keeps the call service running. */
    fun acceptMatch(activity: Activity) {
        // The accept_match command is sent with ImMatchCallback (see sendSignalTo) before the call
        // service is bound.
        sendSignal("accept_match")
        bindAgoraService()
    }

    /** Opens the video call screen for the given peer. */
    fun startVideoCall(context: Context, remoteUserId: String, chatFrom: String) {
        // Changes no call state and does not store chatFrom; it is meant for a call whose state is
        // already set, as in startMatchVideo.
        this.remoteUserId = remoteUserId
        val intent = Intent(context, AgoraVideoChatActivity::class.java)
            .putExtra("userId", remoteUserId).putExtra("chatFrom", chatFrom)
        // A context that is not an Activity must add FLAG_ACTIVITY_NEW_TASK to start an activity,
        // otherwise Android throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Places an outgoing call: stores the peer, rings it over IM and shows the video call screen while it rings. */
    fun startVideoCall(
        context: Context,
        targetUserId: String,
        invitationCode: String,
        clickedScene: String,
        targetUserName: String?,
        targetUserAvatar: String?,
        targetVerifyState: Int,
        hasTargetProfile: Boolean = false,
        containsUserId: Boolean = false,
        isExpandAnswered: Boolean = false,
        onlineStatus: Any? = null
    ) {
        // Only an idle manager places a call; a second tap during any call does nothing.
        if (callState != 0) return
        remoteUserId = targetUserId
        remoteNickname = targetUserName ?: ""
        remoteAvatar = targetUserAvatar ?: ""
        verifyState = targetVerifyState
        chatFrom = clickedScene
        this.isExpandAnswered = isExpandAnswered
        callRole = 1
        setCallState(2)
        // The invitation code is sent as the command name itself. sendSignalTo attaches a send
        // callback only to the commands it lists, so any other code is sent without one.
        sendSignal(invitationCode)
        // From now on the peer has 30 s to answer before callingTimeout runs.
        startCallingTimeout()
        // The caller waits in the channel: the peer's answer shows as its joining (EngineEvents).
        if (channelName.isNotEmpty()) joinChannel()
        // The caller waits on the video call screen (the invite screen is the callee's).
        val intent = Intent(context, AgoraVideoChatActivity::class.java)
            .putExtra("userId", targetUserId).putExtra("chatFrom", clickedScene)
        // Only a UserOnlineStatus is passed on to the screen; any other value is dropped.
        if (onlineStatus is UserOnlineStatus) intent.putExtra("onlineStatus", onlineStatus)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Loads the target and its call settings, then runs the pre-call checks (CallInitiateAction), which end in onReady. */
    fun prepareStartVideoActivity(
        activity: com.obnotro.common.base.BaseActivity,
        targetId: Long,
        type: String,
        containsUserId: Boolean,
        onlineStatus: Any?,
        onReady: () -> Unit
    ) {
        // A null profile ends the attempt silently: no check runs and onReady is never called.
        UserInfoMgr.getInstance().getUserProfile(targetId) { profile ->
            if (profile != null) {
                // An online status that was passed in replaces the loaded one, so the checks use
                // what the caller last saw.
                if (onlineStatus is UserOnlineStatus) profile.onlineStatus = onlineStatus
                app.im.message.CommonUtils.launchRequest(
                    { UserInfoMgr.getInstance().userRepository.getUserConfig(targetId) },
                    { config -> CallInitiateAction(type, activity, profile, config, this, targetId, onReady).invoke() }
                )
            }
        }
    }

    /** Handles call commands that arrive over IM (AgoraCommandHandler), on the main thread. */
    fun onAgoraCommand(message: BaseMessage?) {
        // Posting means a command always reaches the fields on the main thread, whatever thread IM
        // delivers on; a null message is dropped.
        if (message != null) mainHandler.post(AgoraCommandHandler(message, this))
    }

    /**
     * A property view of isLocalVideoStarted: both names read and write the same field.
     */
    var localVideoStarted: Boolean
        get() = isLocalVideoStarted
        set(value) { isLocalVideoStarted = value }

    /**
     * Both must match, so the same peer on a new channel counts as a different call.
     */
    fun isSameCall(userId: String, channel: String) = userId == remoteUserId && channel == channelName

    /** An invite rings this device when idle; a busy device answers "busy". */
    fun onIncomingCall(userId: String?, nickname: String?, avatar: String?, channel: String?, token: String?, chatFrom: String?) {
        if (callState != 0) {
            // Busy goes only to a different caller, so a repeated invite from the current peer
            // cannot refuse its own call. A null caller id sends nothing.
            if (userId != remoteUserId) sendSignalTo(userId ?: return, channel ?: "", "busy")
            return
        }
        // Null values become empty strings, which keeps the non-null fields valid and makes the
        // empty-peer check in sendSignal work.
        remoteUserId = userId ?: ""
        remoteNickname = nickname ?: ""
        remoteAvatar = avatar ?: ""
        channelName = channel ?: ""
        this.token = token ?: ""
        this.chatFrom = chatFrom ?: ""
        // The callee gets the same 30 s ring wait and the on-screen countdown.
        callRole = 2
        setCallState(4)
        startInvitedTimeout()
        showInvite()
    }

    /** Shows the incoming call: the invite screen, or while the app is in the background the call notification with the caller's avatar. */
    private fun showInvite() {
        val context = appContext ?: return
        // A count of 0 started activities takes the background path, where the invite depends on
        // Glide handing the avatar to InviteBitmapTarget.
        if (WindowLifecycle.startedActivityCount == 0) {
            Glide.with(context).asBitmap().load(remoteAvatar).into(InviteBitmapTarget())
        } else {
            showInviteScreen(context)
        }
    }

    /** Opens the invite screen from any context (e.g. the application while no activity is in front). */
    fun showInviteScreen(context: Context) {
        // The flag is always added because the context may be the application.
        context.startActivity(Intent(context, AgoraInviteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the video call screen of the current match (both sides are already in the match channel). */
    fun startMatchVideo(activity: Activity?) {
        // The activity if there is one, else the application context; with neither, nothing opens.
        val context: Context = activity ?: appContext ?: return
        // The current peer, or else the match's other id: an empty remoteUserId with otherId 42
        // gives "42". With neither, nothing opens.
        val peer = remoteUserId.ifEmpty { matchBean?.otherId?.toString() ?: return }
        startVideoCall(context, peer, "match_call")
    }

    /** A call invite opened from its notification (MainActivity's ACTION_AGORE): shows the invite screen of that call. */
    fun startCall(userId: String, nickname: String?, avatar: String?, channel: String, token: String, chatFrom: String) {
        val context = appContext ?: return
        // When this exact call is already ringing, only its screen opens again; anything else goes
        // through onIncomingCall, which rings or answers busy.
        if (callState == 4 && isSameCall(userId, channel)) showInviteScreen(context)
        else onIncomingCall(userId, nickname, avatar, channel, token, chatFrom)
    }

    /** The floating match panel's call button: goes on to the matched call. */
    fun startCall(context: Context) {
        // Only a match call that has its bean goes on; in any other role a tap does nothing.
        if (callRole == 3 && matchBean != null) startMatchVideo(context as? Activity)
    }

    /** A match was made: this side calls the matched user on the match channel (role 3). */
    fun onMatchSuccess(bean: MatchBean) {
        // Both fields change before the busy check, so a match that arrives during another call
        // still replaces the stored bean.
        matchBean = bean
        callRecordSaved = false
        if (callState != 0) return
        remoteUserId = bean.otherId.toString()
        channelName = bean.channel
        chatFrom = "match_call"
        callRole = 3
        setCallState(2)
        sendSignal("invite")
        startCallingTimeout()
        // Both sides wait in the match channel; MatchTickRunnable goes on to the call once this one is in the room.
        matchWaiting = true
        // Joined only after matchWaiting is set, because onJoinChannelSuccess reads that flag to
        // post MatchTickRunnable.
        joinChannel()
    }

    /** An expand-match offer: ring this device as the callee of a match call. */
    fun onExpandMatch(bean: ExpandMatchBean) {
        if (callState != 0) return
        // Unlike onMatchSuccess, no command goes out: this side rings and waits for its own answer
        // or for the timeout.
        isExpandMatch = true
        isExpandAnswered = false
        remoteUserId = bean.userId.toString()
        channelName = bean.channel
        chatFrom = "match_call"
        callRole = 3
        setCallState(4)
        startInvitedTimeout()
        showInvite()
    }

    /** The matched call did not come about: ends matching with "not found" and drops the match. */
    fun handleMatchNotFound() {
        matchBean = null
        callRecordSaved = false
        // It does not reset the call: rejectMatchOrCall refuses the call right after it.
        MatchManager.instance.finishMatch(2)
    }

    /** Keeps callStartTime at the length of the running call in ms, counted from the call start (CallStartTask). */
    private val callClock = object : Runnable {
        override fun run() {
            // Stops itself once the call leaves state 8 or the stamp is 0. Otherwise, 65 s after
            // the stamp, it writes (65_000_000_000 ns) / 1_000_000 = 65000 ms.
            if (callState != 8 || heartbeatStartTime == 0L) return
            callStartTime = (System.nanoTime() - heartbeatStartTime) / 1_000_000
            mainHandler.postDelayed(this, 1000)
        }
    }

    fun stopCallTimer() {
        // Removes the ticks still queued, and zeroing the stamp makes a tick that is already
        // running return.
        mainHandler.removeCallbacks(callClock)
        callStartTime = 0L
        heartbeatStartTime = 0L
    }

    /** Stores a call record and tells the call lists about it. */
    fun saveCallRecord(record: CallRecord) {
        // The event is posted from the callback given after the insert, and it carries the same
        // record object.
        app.im.message.CommonUtils.launchRequest({ UserDatabase.callRecordDao().insert(record) },
            { EventBus.getDefault().post(UpDataLastCallRecord(record)) })
    }

    fun onVirtualCallReceived(response: VirtualCallResponse, profile: UserProfile) {
        // Like the other start paths, it only rings from idle. No channel or token is set, and
        // role 4 keeps sendSignal from sending anything.
        if (callState != 0) return
        virtualCallResponse = response
        virtualCallUser = profile
        remoteUserId = profile.id.toString()
        remoteNickname = profile.nickname ?: ""
        remoteAvatar = profile.avatar ?: ""
        callRole = 4
        setCallState(4)
        startInvitedTimeout()
        showInvite()
    }

    fun startCallingTimeout() {
        // Removing first means a restart never leaves two timeouts queued, and the wait starts
        // again at the full 30 s.
        mainHandler.removeCallbacks(callingTimeout)
        mainHandler.postDelayed(callingTimeout, CALL_TIMEOUT_MS)
    }

    fun stopCallingTimeout() = mainHandler.removeCallbacks(callingTimeout)

    fun startInvitedTimeout() {
        mainHandler.removeCallbacks(invitedTimeout)
        mainHandler.postDelayed(invitedTimeout, CALL_TIMEOUT_MS)
        // The countdown starts at 30_000 / 1000 = 30, and its first tick comes a second later.
        countdownMutableLiveData.value = (CALL_TIMEOUT_MS / 1000).toInt()
        mainHandler.removeCallbacks(countdown)
        mainHandler.postDelayed(countdown, 1000)
    }

    fun stopInvitedTimeout() {
        mainHandler.removeCallbacks(invitedTimeout)
        mainHandler.removeCallbacks(countdown)
    }

    fun stopAcceptTimeout() = stopInvitedTimeout()

    /** Waits for the peer to join the channel after answering; without it the call ends. */
    fun startJoinTimeout() {
        // A TimerTask cannot be scheduled again once cancelled, so each wait gets a new one.
        remoteJoinTimeoutTask?.cancel()
        val task = object : TimerTask() {
            override fun run() {
                // The task runs on the timer thread, so it only posts PeerLeftTask to the main
                // thread.
                mainHandler.post(joinTimeout)
            }
        }
        remoteJoinTimeoutTask = task
        timer.schedule(task, JOIN_TIMEOUT_MS)
    }

    /** Stops every wait of the current call (ringing, calling, joining). */
    fun stopCallWaiting() {
        stopCallingTimeout()
        stopInvitedTimeout()
        remoteJoinTimeoutTask?.cancel()
        remoteJoinTimeoutTask = null
        remoteExitTimeoutTask?.cancel()
        remoteExitTimeoutTask = null
        // The timer may already have fired and posted PeerLeftTask; removing it keeps a finished
        // wait from ending the next call.
        mainHandler.removeCallbacks(joinTimeout)
    }

    /** Refuses an incoming call. */
    fun rejectCall(reason: Int) {
        // From idle nothing is sent; the reason travels with the refuse command.
        if (callState == 0) return
        sendSignal("refuse", reason)
        resetCallState()
    }

    /** Ends the call from this side (hang-up button, account deletion, lost IM connection). */
    fun onHangUp() {
        // Each state has its own ending: calling cancels, ringing refuses, in call reports through
        // hangupVideoCall. Idle sends nothing but still resets.
        when (callState) {
            2 -> sendSignal("cancel_call")
            4 -> sendSignal("refuse")
            8 -> hangupVideoCall(1)
        }
        resetCallState()
    }

    /** The call was interrupted on this device (e.g. screen capture guard). */
    fun onCallInterrupted() {
        // Only a running call is reported; in any other state this side resets without telling the
        // peer.
        if (callState == 8) hangupVideoCall(2)
        resetCallState()
    }

    /** The server stopped the call billing; ends the call. */
    fun onServerStopped() {
        if (callState == 8) hangupVideoCall(4)
        resetCallState()
    }

    fun hangupVideoCall(@Suppress("UNUSED_PARAMETER") reason: Int) {
        // Runs at once, while fields such as the peer and channel are still set.
        CallRecordReporter(this).run()
        // The wallet is read again once the call's last minute is billed (as AgoraCommandHandler does for the peer's end).
        mainHandler.postDelayed(EngineStopTask.INSTANCE, 2000L)
    }

    /** Clears the current call and returns to idle. */
    fun resetCallState() {
        // Every wait is stopped first, so no timeout fires into half-cleared fields; a repeated
        // call finds nothing left to stop.
        stopCallWaiting()
        unbindAgoraService()
        // isStopped ends the loop at its next check, and interrupt wakes the thread from its 10 s
        // sleep, where it returns.
        heartbeatThread?.isStopped = true
        heartbeatThread?.interrupt()
        heartbeatThread = null
        stopCallTimer()
        matchCounted = false
        isBeautyEnabled = false
        // The channel, the engine and the match bean are left as they are: release and logout
        // clear those.
        setCallState(0)
        callRole = 0
        remoteUserId = ""
        remoteNickname = ""
        remoteAvatar = ""
        verifyState = 0
        remoteProfile = null
        channelName = ""
        token = ""
        chatFrom = ""
        isExpandMatch = false
        isExpandAnswered = false
        isGiftPending = false
        callRecordSaved = false
        fromChat = false
        virtualCallResponse = null
        virtualCallUser = null
    }

    /** Leaves the channel, ends matching and resets the call. */
    fun release() {
        // The channel is left before the reset, while leaveVideoChannel can still see whether this
        // manager started the camera.
        leaveVideoChannel()
        matchWaiting = false
        matchBean = null
        retryCount = 0
        isLocalVideoStarted = false
        resetCallState()
    }

    fun logout() {
        // The order matters: onHangUp tells the peer while the peer id is still set, release then
        // clears everything, and the engine goes last.
        onHangUp()
        release()
        RtcEngine.destroy()
        // Nulled so that initRtcEngine builds a new engine after the next login.
        rtcEngine = null
    }

    /** The invite text of the floating match panel, with the seconds left to answer. */
    fun getMaleLiveCountMessage(): String =
        app.image.ViewUtils.getFormattedString(com.video.andr.R.string.call_invite_countdown, countdownMutableLiveData.value ?: 0)

    /** The paid time ran out with the balance short: tells the peer and ends the call. */
    fun onNoMoney() {
        // Only a running call is ended this way, and onHangUp then adds the usual hang-up report.
        if (callState != 8) return
        sendSignal("no_money")
        onHangUp()
    }

    /** The ringing call was not answered in time: refuse it (a match call also counts as not found). */
    fun rejectMatchOrCall() {
        // Listeners hear of the timeout before the state is cleared. rejectCall then sends refuse
        // from any non-idle state.
        for (listener in listeners) listener.onTimeout()
        if (callRole == 3) handleMatchNotFound()
        rejectCall(0)
    }

    /** Ends a virtual call that rang out. */
    fun endVirtualCall() {
        for (listener in listeners) listener.onTimeout()
        resetCallState()
    }

    /** Cancels this side's outgoing call. */
    fun cancelCall(reason: Int) {
        // Only an outgoing call that is still ringing can be cancelled.
        if (callState != 2) return
        sendSignal("cancel_call", reason)
        resetCallState()
        // Listeners are told after the reset, with the cancel reason passed as the network-quality
        // value.
        for (listener in listeners) listener.onNetworkQualityChanged(reason)
    }

    /** Sends the call heartbeat every 10 s while the call (DeductionUtil.callId) lasts. */
    class HeartbeatThread : Thread("CallHeartbeat") {
        @Volatile var isStopped = false

        override fun run() {
            // The channel is read once, so each beat names the call it began with even after
            // channelName changes.
            val channel = instance.channelName
            // The first beat goes out 10 s after the start, not at once, and a callId of 0 ends
            // the loop.
            while (!isStopped && DeductionUtil.callId != 0L) {
                try {
                    sleep(HEARTBEAT_MS)
                } catch (e: InterruptedException) {
                    return
                }
                // Checked again after waking, so no beat goes out for a call that ended during the
                // sleep.
                if (isStopped || DeductionUtil.callId == 0L) return
                app.im.message.CommonUtils.launchRequest({ callHeartBeatCoroutine(channel) }, HeartBeatSuccessAction, HeartbeatFailureHandler(channel))
            }
        }
    }

    /** The peer left the RTC channel and no end_call came over IM within 10 s. */
    inner class RemoteExitWaitTask : TimerTask() {
        override fun run() {
            // Runs on the timer thread: it clears its own field there, so stopCallWaiting finds
            // nothing left to cancel, and moves the end of the call to the main thread.
            remoteExitTimeoutTask = null
            mainHandler.post(IdleEndTask(this@UserAgoraManager))
        }
    }

    /** The 20 s wait for the RTC connection to come back ran out. */
    inner class HangupTimeoutTask : TimerTask() {
        override fun run() {
            // The same hand-off as the exit wait: the field is cleared here and NetworkBreakTask
            // runs on the main thread.
            hangupTimeoutTask = null
            mainHandler.post(NetworkBreakTask(this@UserAgoraManager))
        }
    }

    /** Sends a call command to the peer over IM. */
    private fun sendSignal(inst: String, reason: Int = 0) {
        // Nothing is sent without a peer, or in role 4.
        if (remoteUserId.isEmpty() || callRole == 4) return
        sendSignalTo(remoteUserId, channelName, inst, reason)
    }

    private fun sendSignalTo(userId: String, channel: String, inst: String, reason: Int = 0) {
        val bean = AgoreBean().apply {
            this.inst = inst
            this.invite_token = token
            this.invite_channel_name = channel
            this.invite_type = 1
            this.call_form_id = UserInfoMgr.getInstance().getUserId()
            this.chat_from = chatFrom
            this.reason = reason
        }
        val message = MessageSender.createAgoraMessage(bean)
        // The sender's own nickname, or empty while the profile has not loaded.
        message.nickname = UserInfoMgr.getInstance().userProfile.value?.nickname ?: ""
        // Commands without an entry here, such as refuse and end commands, are sent with no
        // callback.
        val callback = when (inst) {
            "busy" -> BusyNoticeCallback()
            "no_money" -> InsufficientBalanceCallback()
            "invite" -> VideoInviteCallback()
            "cancel_call" -> CancelCallCallback()
            "accept_match" -> ImMatchCallback()
            else -> null
        }
        MessageSender.sendMessage(message, userId, callback = callback)
    }

    /**
     * Every handler hands its work to mainHandler, so the manager's fields change only on the main
     * thread, whichever thread the engine calls from.
     */
    private inner class EngineEvents : RtcEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            mainHandler.post { inRoom = true }
            // A match waiting in its channel goes on to its call from here (MatchTickRunnable).
            if (matchWaiting) mainHandler.post(app.match.callbacks.MatchTickRunnable(MatchManager.getInstance()))
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            mainHandler.post {
                // The peer answered by joining the channel this caller waits in ("answered through
                // the Agora callback", as AgoraCommandHandler logs when its IM answer comes later).
                if (callState == 2 && callRole == 1) {
                    stopCallingTimeout()
                    setCallState(8)
                    for (listener in listeners) listener.onConnecting()
                }
                remoteExitTimeoutTask?.cancel()
                remoteExitTimeoutTask = null
                for (listener in listeners) listener.onUserJoined(uid.toLong())
            }
            // Posted in this order, so the state change and CallStartTask have run before
            // callClock's first tick, which returns while either is missing.
            mainHandler.post(CallStartTask(this@UserAgoraManager))
            mainHandler.post(callClock)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            // The offline reason is not used: every departure starts the same wait for the peer's
            // end_call.
            mainHandler.post(RemoteExitTimeoutTask(this@UserAgoraManager))
        }

        /** An engine error ends the call attempt or the call (RtcErrorTask). */
        override fun onError(err: Int) {
            XLog.e("Agora", "RTC error $err")
            // The error code reaches only the log; RtcErrorTask always gets 2.
            mainHandler.post(RtcErrorTask(this@UserAgoraManager, 2))
        }

        /** The peer's video-quality request (CallStartTask sends ours) switches our encoder (VideoQualityTask). */
        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            if (data == null) return
            mainHandler.post(VideoQualityTask(this@UserAgoraManager, VideoChatImpl.getInstance().parseMessage(data)))
        }

        /** Connected (3) stops, reconnecting (4) starts the reconnect wait; failed (5) ends the call. */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // States other than 5, 1 and 2 included, go to ReconnectTimeoutTask, which receives
            // the state.
            mainHandler.post(if (state == 5) NetworkBreakTask(this@UserAgoraManager) else ReconnectTimeoutTask(state, this@UserAgoraManager))
        }
    }

    companion object {
        /**
         * 30 s for an answer, which is also the countdown start; 20 s for the peer to join; 10 s
         * between heartbeats.
         */
        private const val CALL_TIMEOUT_MS = 30_000L
        private const val JOIN_TIMEOUT_MS = 20_000L
        private const val HEARTBEAT_MS = 10_000L

        /**
         * Built when the class loads; getInstance is the same object for Java callers.
         */
        @JvmField val instance = UserAgoraManager()

        @JvmStatic fun getInstance() = instance
    }
}
