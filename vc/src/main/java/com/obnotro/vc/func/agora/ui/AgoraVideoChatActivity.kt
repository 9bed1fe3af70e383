/*
 * Runs one video call from open to close. initData reads the extras and bails if the call is
 * already over; otherwise it registers with UserAgoraManager's listeners, MessageSender and
 * ScreenCaptureMonitor, sets up the video views and starts a one-second ticker on the main
 * handler. The ticker drives the call time and, for the paying side, a countdown held in the
 * companion's countdownLiveData, which the buy screens observe. Call callbacks swap the connecting
 * overlay and video, or finish the screen. onCleanup undoes every registration and zeroes the
 * shared LiveData, so nothing outlives the screen.
 */
package com.obnotro.vc.func.agora.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import agora.invite.listener.CallStateListener
import app.agora.call.UserAgoraManager
import app.agora.ui.listeners.GiftDialogLauncher
import app.agora.ui.listeners.NetworkIconObserver
import app.agora.ui.listeners.UserProfileCallback
import app.agora.ui.listeners.WindowSecureObserver
import app.agora.ui.listeners.getUserProfileCoroutine
import app.chat.room.controller.PriceInfo
import app.dialog.listeners.ScreenCaptureMonitor
import app.dialog.listeners.ScreenGuardManager
import app.face.FaceMaskManager
import app.gift.GiftUtil
import app.im.message.CommonUtils
import app.im.message.MessageSender
import app.im.model.BaseMessage
import app.im.session.WalletManager
import app.render.VideoChatImpl
import app.user.info.UserInfoMgr
import com.obnotro.common.base.BaseActivity
import com.obnotro.im.bean.message.custom.RequestGiftBean
import app.pay.PayManager
import com.obnotro.pay.AgoraNotEnoughMoneyPayActivity
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityAgoraVideoChatBinding
import com.obnotro.vc.func.userprofile.UserMoreViewModel
import com.video.andr.R
import im.message.MessageConstants
import im.message.TextMessage
import im.time.formatDuration

/**
 * The video-call screen, opened by UserAgoraManager.startVideoCall for an outgoing call while it
 * rings and for an incoming or matched one once it is answered: the peer's video fills the screen,
 * the own camera runs in a small preview, and the peer's profile (UserProfileCallback), the call
 * time, the text chat (AgoraChatAdapter) and the hang-up button sit on top. While the call
 * connects, AgoraMatchConnectView spins over it. Window-secure notices come through
 * AgoraVideoChatViewModel (WindowSecureObserver). It follows the call through UserAgoraManager's
 * listeners and closes when the call ends.
 */
class AgoraVideoChatActivity : BaseActivity(), View.OnClickListener, CallStateListener, MessageSender.MessageListener,
    ScreenCaptureMonitor.CaptureListener {

    /**
     * Inflated in createContentView, which the base class runs before initView and initData read
     * it.
     */
    lateinit var binding: ActivityAgoraVideoChatBinding

    /** The peer of this call (intent extra "userId"). */
    var targetUserId = 0L
    /**
     * Null until UserProfileCallback delivers the fetched profile. Until then the follow button
     * does nothing, and the hang-up notice and gift-request line use an empty name.
     */
    var userProfile: UserProfile? = null
    val userMoreViewModel: UserMoreViewModel by lazy { ViewModelProvider(this)[UserMoreViewModel::class.java] }
    val viewModel: AgoraVideoChatViewModel by lazy { ViewModelProvider(this)[AgoraVideoChatViewModel::class.java] }
    /**
     * Holds both the own lines (sendText) and the peer's lines (onNewMessage, onGiftRequested), in
     * arrival order.
     */
    val chatAdapter = AgoraChatAdapter()

    /** The online state the caller knew (extra "onlineStatus"); it wins over the fetched profile's. */
    var hasOnlineStatus = false
    /**
     * hasOnlineStatus records whether the key is present at all, so an extra put with a null value
     * still counts as given.
     */
    var onlineStatus: UserOnlineStatus? = null

    /** The match call was opened from a recommended profile (extra "fromRecommend"). */
    var fromRecommend = false

    /** The gift the peer asked for last; a tap on its line in the chat opens the gift panel. */
    var requestedGift: RequestGiftBean? = null

    /**
     * Non-null only while the overlay is attached. onCallStarted hides and drops it, so a later
     * onConnecting builds a fresh one.
     */
    private var connectView: AgoraMatchConnectView? = null

    /** What the gift panel reports: too few diamonds opens the buy screen; a send re-checks the paid time. */
    val giftSource = GiftUtil.GiftResultCallback { code, _, _ ->
        when (code) {
            // Code 1 opens the buy screen with entrance tag "30" for this peer. Code 0 re-runs
            // checkBalance, since a sent gift spent diamonds and may start the countdown. Any
            // other code does nothing.
            1 -> BuyDialogActivity.start(this, "30", userId = targetUserId.toString())
            0 -> checkBalance()
        }
    }

    /**
     * The ticker is posted and removed on this same handler; onCleanup depends on that to stop it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Once a second: the call time and the paid-time countdown. */
    private val ticker = object : Runnable {
        override fun run() {
            onTick()
            // Reposting itself after each run keeps the tick going until onCleanup removes the
            // callback. The 1000 ms counts from the end of each run.
            handler.postDelayed(this, 1000)
        }
    }

    override fun createContentView(): View {
        binding = ActivityAgoraVideoChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Keeps the display awake for the whole call, as there is no touch input while watching.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.ivHangUp.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        for (v in listOf(binding.ivGift, binding.llSvgaGift, binding.tvFollow)) v.setOnClickListener(this)
        // The icon shows whether the own video goes out with a mask or mosaic.
        val maskIcon = NetworkIconObserver(this)
        FaceMaskManager.flagsLiveData.observe(this, maskIcon)
        // Draws the icon from the current FaceMaskManager.flags right away instead of waiting for
        // the LiveData to deliver.
        maskIcon.onChanged(FaceMaskManager.flags)
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = chatAdapter
        // Taps on chat lines do nothing until a gift request has arrived. After that, a tap on any
        // line opens the panel.
        chatAdapter.clickCallback = { if (requestedGift != null) openGiftPanel() }
        viewModel.messages.observe(this, WindowSecureObserver(this))
    }

    override fun initData() {
        val manager = UserAgoraManager.getInstance()
        // A missing or non-numeric userId gives 0.
        targetUserId = intent.getStringExtra("userId")?.toLongOrNull() ?: 0L
        fromRecommend = intent.getBooleanExtra("fromRecommend", false)
        hasOnlineStatus = intent.hasExtra("onlineStatus")
        onlineStatus = intent.getParcelableExtra("onlineStatus")
        // The call ended before this screen came up.
        if (manager.callState == 0) {
            finish()
            return
        }
        // Registration comes after the state check, so a screen that finished early never
        // registers; onCleanup removes all three.
        manager.listeners.add(this)
        MessageSender.addListener(this)
        // The monitor holds a single listener, so this replaces any earlier one; onCleanup clears
        // it only if it is still this screen.
        ScreenCaptureMonitor.instance.listener = this
        // Seeds the shared state before any callback arrives, so observers see the current call
        // state at once.
        stateLiveData.value = manager.callState
        // Both sides join the channel under their user id, so the peer's view can be set up
        // before it has joined. The caller has no engine yet; it comes with the peer's answer.
        showVideo(targetUserId.toInt())
        // The overlay stays unless the call is both in state 8 and in the room. For example, state
        // 2 shows the ringing text and a state-8 call not yet in the room shows connecting.
        if (manager.callState != 8 || !manager.inRoom) showConnecting()
        CommonUtils.launchRequest(userMoreViewModel, { getUserProfileCoroutine(this) }, UserProfileCallback(this))
        // A top-up during the call ends the countdown once the balance covers a minute again.
        WalletManager.diamondBalanceLive.observe(this) { checkBalance() }
        // The first tick runs on the next main-loop pass; later ones follow at one-second
        // intervals.
        handler.post(ticker)
    }

    /** While the call rings or connects, AgoraMatchConnectView spins over the video with what it waits for. */
    private fun showConnecting() {
        val manager = UserAgoraManager.getInstance()
        // State 2 shows the ringing text; every other state shows connecting.
        val text = getString(if (manager.callState == 2) R.string.call_ringing else R.string.call_connecting)
        // The view is built and attached once; later calls only change its text. The flag it gets
        // is whether callRole is 3, the role checkBalance prices with priceMatchVideo.
        val view = connectView ?: AgoraMatchConnectView(this, null).also {
            connectView = it
            binding.flConnect.addView(it)
            it.showConnecting(text, manager.callRole == 3)
        }
        view.connectText.text = text
    }

    /** The gift panel (GiftDialog) over the call, with the gifts it loads. */
    private fun openGiftPanel() {
        GiftUtil.loadGiftTabs(GiftDialogLauncher(this, false)) {}
    }

    private fun showVideo(uid: Int) {
        // Without an engine nothing is drawn. onUserJoined calls this again, which is how the
        // caller's video appears once the answer brings the engine.
        val engine = UserAgoraManager.getInstance().rtcEngine ?: return
        // The local preview is added only on the first call. The remote view is replaced each
        // time, so a new uid never leaves a stale view behind.
        if (binding.flLocal.childCount == 0) binding.flLocal.addView(VideoChatImpl.getInstance().createLocalView(this, engine))
        binding.flRemote.removeAllViews()
        binding.flRemote.addView(VideoChatImpl.getInstance().createRemoteView(this, engine, uid))
    }

    private fun showFollow(followed: Boolean) {
        // The text button and the followed icon swap, so exactly one of the two shows.
        binding.tvFollow.visibility = if (followed) View.GONE else View.VISIBLE
        binding.ivFollow.visibility = if (followed) View.VISIBLE else View.GONE
    }

    private fun onTick() {
        val manager = UserAgoraManager.getInstance()
        // Nothing is counted until the call is in state 8 and has a start time, so ringing time
        // never shows or charges.
        if (manager.callState != 8 || manager.callStartTime == 0L) return
        binding.tvTime.text = formatDuration(manager.callStartTime)
        countdownLiveData?.let { countdown ->
            val left = (countdown.value ?: 0) - 1
            if (left >= 0) countdown.value = left
            // The paid minute ran out and the balance still does not cover the next one.
            if (left <= 0) {
                countdownLiveData = null
                // Reports the empty balance to the manager before closing; countdownLiveData is
                // nulled first, so no later tick or checkBalance touches it.
                manager.onNoMoney()
                finish()
                return
            }
        }
        // Runs on every tick, so the countdown starts as soon as the balance falls below the next
        // minute's price.
        checkBalance()
    }

    /**
     * The paying side (gender 0) gets a countdown of the paid minute and a pay screen once the
     * balance no longer covers the next minute of the call.
     */
    private fun checkBalance() {
        val manager = UserAgoraManager.getInstance()
        if (manager.callState != 8 || manager.callStartTime == 0L) return
        // Only gender 0 pays. Any other gender, or a profile not yet loaded, returns here.
        if (UserInfoMgr.getInstance().userProfile.value?.gender != 0) return
        // A role-3 call is priced with priceMatchVideo, every other role with priceAgora.
        val price = if (manager.callRole == 3) PriceInfo.INSTANCE.priceMatchVideo else PriceInfo.INSTANCE.priceAgora
        if (WalletManager.availableDiamonds() >= price) {
            // Once the balance covers the price, the countdown is set to 0 and then dropped, so
            // the buy screen observing it sees the end before the reference goes.
            countdownLiveData?.value = 0
            countdownLiveData = null
            return
        }
        // At most one countdown and one pay screen at a time, and none while the screen is
        // closing.
        if (countdownLiveData != null || isFinishing) return
        // Seconds left of the minute already paid for: 125 s into the call leaves 55 s.
        countdownLiveData = MutableLiveData(60 - (manager.callStartTime / 1000 % 60).toInt())
        // Entrance tag "29" goes either to BuyDialogActivity or to AgoraNotEnoughMoneyPayActivity,
        // whichever PayManager.useBuyDialog selects; both get the peer and the time flag.
        if (PayManager.useBuyDialog()) BuyDialogActivity.start(this, "29", true, true, userId = targetUserId.toString())
        else startActivity(Intent(this, AgoraNotEnoughMoneyPayActivity::class.java).putExtra("entrance", "29")
            .putExtra("userId", targetUserId.toString()).putExtra("time", true))
    }

    private fun sendText() {
        // Trimmed, so an input of only spaces sends nothing.
        val text = binding.etInput.text.toString().trim()
        if (text.isEmpty()) return
        val message = TextMessage().apply { this.text = text }
        binding.etInput.setText("")
        MessageSender.sendMessage(message, targetUserId.toString())
        // The own line is added straight away under the message's id. onNewMessage accepts only
        // the peer's texts, so the echo is not added twice.
        chatAdapter.addMessage(AgoraChatAdapter.MessageBean(message.msgID, true, text, false, false, ""))
    }

    override fun onClick(v: View) {
        when (v) {
            // Hang-up shares the back path, so both end the call through onHangUp before
            // finishing.
            binding.ivHangUp -> onBackPressed()
            binding.tvSend -> sendText()
            binding.ivGift, binding.llSvgaGift -> openGiftPanel()
            // Ignored while the profile has not loaded. On success, the flag and the icon change;
            // on failure, nothing changes.
            binding.tvFollow -> userProfile?.let { profile ->
                CommonUtils.launchRequest({ userMoreViewModel.follow(profile) }, {
                    profile.follow = true
                    showFollow(true)
                })
            }
        }
    }

    /** Leaving the screen ends the call. */
    override fun onBackPressed() {
        UserAgoraManager.getInstance().onHangUp()
        finish()
    }

    override fun onCleanup() {
        // Listeners go first, so no call or message callback reaches views that are being torn
        // down.
        UserAgoraManager.getInstance().listeners.remove(this)
        MessageSender.removeListener(this)
        if (ScreenCaptureMonitor.instance.listener === this) ScreenCaptureMonitor.instance.listener = null
        handler.removeCallbacks(ticker)
        // The countdown outlives this screen in the companion, so it is zeroed and dropped.
        countdownLiveData?.value = 0
        countdownLiveData = null
        // Tells observers that no call screen is open.
        stateLiveData.value = 0
        // Drops the video views, so the engine holds no surfaces of this screen.
        binding.flLocal.removeAllViews()
        binding.flRemote.removeAllViews()
    }

    override fun onCallStarted() {
        stateLiveData.value = UserAgoraManager.getInstance().callState
        connectView?.hideConnecting()
        connectView = null
    }

    override fun onConnecting() {
        stateLiveData.value = UserAgoraManager.getInstance().callState
        showConnecting()
    }

    /**
     * The Long id is passed as the Int channel uid, the same conversion initData uses for
     * targetUserId.
     */
    override fun onUserJoined(userId: Long) = showVideo(userId.toInt())

    /**
     * UserAgoraManager reports the end of the call (hang-up on either side) through this, with the
     * end reason; reason 13 shows the hang-up notice with the peer's name.
     */
    override fun onNetworkQualityChanged(quality: Int) {
        if (quality == 13) {
            startActivity(Intent(this, AgoraHangupActivity::class.java).putExtra("name", userProfile?.nickname ?: ""))
        }
        // Every reason closes the screen; only 13 opens the notice first.
        finish()
    }

    override fun onCallEnded() = finish()

    /** The peer is busy. */
    override fun onError(errorMessage: String) = finish()

    /** The peer refused the call. */
    override fun onMessageReceived(message: String) = finish()

    override fun onTimeout() = finish()

    override fun onStatusChanged(state: Int) {}

    /** The peer asks for a gift: it shows as the peer's line in the chat, which opens the gift panel. */
    override fun onGiftRequested(gift: RequestGiftBean) {
        // A newer request replaces the older one; chat-line taps then open the panel for it.
        requestedGift = gift
        val text = getString(R.string.call_gift_request, userProfile?.nickname ?: "", gift.gName)
        // The line's id is built from the gift id and marked as not the user's own.
        chatAdapter.addMessage(AgoraChatAdapter.MessageBean("gift-${gift.gid}", false, text, false, false, ""))
    }

    override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {}

    /** The peer's text messages during the call go into the chat list. */
    override fun onNewMessage(message: BaseMessage?) {
        // Only text messages from this peer are taken; every other type and sender is dropped.
        if (message !is TextMessage || message.userID != targetUserId.toString()) return
        // runOnUiThread runs at once on the main thread and posts otherwise, so the adapter is
        // changed only on the main thread.
        runOnUiThread {
            chatAdapter.addMessage(AgoraChatAdapter.MessageBean(message.msgID, false, message.text ?: "", false, false, ""))
        }
    }

    /** A screenshot or screen recording taken during the call (ScreenCaptureMonitor): the tip, and the notice to the peer (session type 2, a call). */
    override fun onRecordingStateChanged(isRecording: Boolean) = runOnUiThread {
        // The name in the tip is the user's own nickname, not the peer's.
        val name = UserInfoMgr.getInstance().userProfile.value?.nickname ?: ""
        ScreenGuardManager.instance.showSecureTips(this, isRecording, getString(if (isRecording) R.string.window_secure_record else R.string.window_secure_capture, name))
        ScreenGuardManager.instance.reportRecordingState(targetUserId.toString(), isRecording, 2, true, null)
    }

    override fun onReadReceipts(receipts: MutableList<MessageConstants>) {}

    override fun onMessageModified(message: BaseMessage?) {}

    companion object {
        /** Seconds left of the paid call time while the balance is short; observed by the buy dialog. */
        @JvmStatic
        var countdownLiveData: MutableLiveData<Int>? = null

        @JvmStatic
        fun getCountdownData() = countdownLiveData

        /** The call state (UserAgoraManager.callState) as this screen last saw it; 0 once it is closed. */
        @JvmField
        val stateLiveData: MutableLiveData<Int> = MutableLiveData()
    }
}
