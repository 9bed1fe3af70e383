/*
 * Runs a one-to-one audio call screen through its phases: ringing for the callee, connecting after
 * answer(), and the running call with a timer, gifts and low-balance handling. Call events reach
 * it as UserAgoraManager listener callbacks, registered in onCreate and removed in onCleanup, and
 * are forwarded to the on* handlers, which update the views or finish. A main-looper Handler
 * repeats a one-second ticker that formats the call time and steps a countdown, and it also
 * carries the delayed messages 1000 and 1003. The countdown and isDeducting live in the public
 * companion object, so they outlive any one screen instance; cleanup and payment success reset
 * them. Gifts are queued in giftQueue and played one at a time in svgaGift.
 */
package com.obnotro.vc.func.agora.ui

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import agora.invite.listener.CallStateListener
import agora.invite.ui.ActivityTracker
import app.agora.call.DeductionUtil
import app.agora.call.ImSendCallback
import app.agora.call.UserAgoraManager
import app.agora.event.AgoraAutoReceiveGift
import app.gift.GiftAutoAccept
import app.agora.event.ReservedEventF
import app.agora.event.UserRelationEvent
import app.chat.room.controller.PriceInfo
import app.core.common.loadImage
import app.core.data.event.PurchaseSuccessEvent as PaySuccessEvent
import app.gift.GiftUtil
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.MessageSender
import app.im.message.launchRequest
import app.im.model.BaseMessage
import app.im.session.WalletManager
import app.image.ConnectivityHelper as NetworkUtils
import app.image.ToastUtils
import app.image.ViewUtils
import app.image.ViewUtils as ResUtils
import app.image.WindowUtils as StatusBarUtils
import app.pay.PayManager
import app.ringtone.RingtonePlayer
import app.statistics.StatisticsReporter as StatReporter
import app.subs.SubsMgr
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.im.bean.message.custom.AgoreBean
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean
import com.obnotro.im.bean.message.custom.RequestGiftBean
import com.obnotro.pay.AgoraNotEnoughMoneyPayActivity
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.bean.DefaultGift
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityAgoraAudioChatBinding
import com.obnotro.vc.func.gift.GiftDialog
import com.obnotro.vc.func.match.MatchManager
import com.obnotro.vc.func.userprofile.UserMoreViewModel
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.func.userprofile.dialog.UserMoreDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.LinkedList

// Agora audio call screen: peer info, call timer, hang-up, gifts and the per-minute diamond deduction. It follows
// the call through UserAgoraManager's listeners (CallStateListener), as the video call screen does.
class AgoraAudioChatActivity : BaseActivity(),
    View.OnClickListener,
    CallStateListener {

    /**
     * Assigned in createContentView; every view access in this class goes through it.
     */
    private lateinit var binding: ActivityAgoraAudioChatBinding
    private lateinit var userMoreViewModel: UserMoreViewModel
    /**
     * Peer profile fetched in initData by callId. It stays null until that request succeeds, so
     * handlers fall back to "-1" or 0, or do nothing.
     */
    private var userProfile: UserProfile? = null
    /**
     * Read from the "id" extra and 0 when the extra is missing. It is both the profile lookup
     * target and the userId sent to the pay screens.
     */
    private var callId: Long = 0L
    /**
     * Set only in onConnected and never cleared here. It picks KEY_FROM 18 over 1 and is passed as
     * the pay screens' time flag.
     */
    private var connected: Boolean = false

    override fun isEventBusEnabled(): Boolean = true

    init {
        // Runs when the activity object is constructed, before onCreate, so MatchManager's mode is
        // already 4 when any call callback arrives.
        MatchManager.instance.mode = 4
    }

    override fun initView() {
        // This Android flag makes the window ignore touches that look like a cheek pressed against
        // the screen during the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES)

        val lp = binding.flInfo.layoutParams as ConstraintLayout.LayoutParams
        // Adds the status bar height to the margin the layout already set, which keeps the info
        // block below the status bar.
        lp.topMargin += StatusBarUtils.getStatusBarHeight()

        ViewUtils.setClickListener(binding.ivHangUp, this)
        ViewUtils.setClickListener(binding.flDiamond, this)
        ViewUtils.setClickListener(binding.ivGift, this)
        ViewUtils.setClickListener(binding.ivMore, this)
        ViewUtils.setClickListener(binding.tvFollow, this)
        ViewUtils.setClickListener(binding.ivFollow, this)
        ViewUtils.setClickListener(binding.flGift, this)

        WalletManager.diamondBalanceLive.observe(this) { }

        val agora = UserAgoraManager.getInstance()
        // Role 1 shows the outgoing layout with the diamond and more buttons and a clickable info
        // block. Role 2 shows the incoming layout with the answer animations and the peer's
        // nickname. Any other role keeps the layout's defaults until onConnecting or onConnected
        // changes them.
        when (agora.callRole) {
            1 -> {
                binding.tvTime.text = ResUtils.getString(R.string.a29)
                binding.tvTime.setTextColor(Color.parseColor("#66FFFFFF"))
                binding.flDiamond.visibility = View.VISIBLE
                binding.ivMore.visibility = View.VISIBLE
                binding.ivGift.visibility = View.GONE
                binding.svgaAnswer.visibility = View.GONE
                binding.svgaAnswerLight.visibility = View.GONE
                binding.flExtra.visibility = View.GONE
                binding.tvAnswerTip.visibility = View.GONE
                ViewUtils.setClickListener(binding.flInfo, this)
            }
            2 -> {
                binding.tvTime.text = ResUtils.formatString(R.string.o2, agora.remoteNickname)
                binding.tvTime.setTextColor(Color.parseColor("#66FFFFFF"))
                binding.flDiamond.visibility = View.GONE
                binding.ivMore.visibility = View.GONE
                binding.ivGift.visibility = View.GONE
                binding.svgaAnswer.visibility = View.VISIBLE
                // A loops value of 0 makes SVGAImageView repeat the animation without end, so both
                // answer animations keep playing until onConnecting stops them.
                binding.svgaAnswer.loops = 0
                binding.svgaAnswer.loadRawResource(R.raw.phone)
                binding.svgaAnswerLight.visibility = View.VISIBLE
                binding.svgaAnswerLight.loops = 0
                binding.svgaAnswerLight.loadRawResource(R.raw.phone_light)
                binding.svgaAnswer.setOnClickListener(this)
                binding.tvAnswerTip.visibility = View.VISIBLE
                // Only the ringing role sets callSource, and it is set before the user answers.
                agora.callSource = 4
                agora.countdownLiveData.observe(this) { }
            }
        }

        binding.svgaGift.sizeAble = false
        // Finish and error both advance the queue. playNextGift hides flGift first, which is what
        // lets showGift accept the next gift.
        binding.svgaGift.onFinish = { playNextGift() }
        // The container is revealed only once the SVGA has parsed, so an animation that fails to
        // load never shows an empty frame.
        binding.svgaGift.onParse = {
            if (!isFinishing && binding.flGift.visibility == View.GONE) {
                binding.flGift.visibility = View.VISIBLE
            }
        }
        binding.svgaGift.onError = { playNextGift() }

        // If the call state is already 0 when the views are set up, the screen closes straight
        // away instead of showing a call.
        if (UserAgoraManager.getInstance().callState == 0) {
            finish()
        }
    }

    override fun createContentView(): View {
        binding = ActivityAgoraAudioChatBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Stops both handler messages and the ticker so no callback touches the views after teardown.
     * The countdown is set to 0 before the reference is dropped, so anything still observing that
     * LiveData sees 0 last. The screen then leaves both the listener list and ActivityTracker.
     */
    override fun onCleanup() {
        countdownData?.value = 0
        countdownData = null
        uiHandler.removeMessages(1003)
        uiHandler.removeMessages(1000)
        uiHandler.removeCallbacks(ticker)
        isDeducting = false
        UserAgoraManager.getInstance().listeners.remove(this)
        ActivityTracker.getInstance().remove(this)
    }

    /**
     * Declared as a property initializer because the Activity Result API needs the launcher
     * registered before the activity reaches STARTED. The callback ignores the granted flag and
     * lets the dialog re-check the permission.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        permissionDialog.checkPermissions()
    }

    /**
     * Built on first use, which is the answer tap while ringing. Cancel closes the screen, retry
     * requests RECORD_AUDIO again, and success answers the call.
     */
    private val permissionDialog: AgoraPermissionDialog by lazy {
        AgoraPermissionDialog(
            this,
            false,
            onCancel = { finish() },
            onRetry = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
            onPermissionSuccess = { answer() }
        )
    }

    /**
     * FIFO of gifts that arrived while another was playing: add appends at the tail and pop takes
     * from the head.
     */
    private val giftQueue = LinkedList<Gift>()

    /** Once a second while the call runs: the call time and the paid-time countdown (onTimeTick). */
    private val ticker = object : Runnable {
        override fun run() {
            val agora = UserAgoraManager.getInstance()
            // The ticker reposts itself even while it skips the update, so it keeps polling until
            // onCleanup removes it. It is started in initData.
            if (agora.callState == 8 && agora.callStartTime > 0) onTimeTick(agora.callStartTime)
            uiHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Answers the ringing call as the invite screen answers a video one (AcceptInviteAction), with
     * no camera: joins the caller's channel and tells the caller over IM.
     */
    private fun answer() {
        val agora = UserAgoraManager.getInstance()
        // Only a ringing call (state 4) can be answered, so a second tap or a late permission
        // result does nothing.
        if (agora.callState != 4) return
        // The state becomes 8 before joining, and 8 is the state that the ticker and onBackPressed
        // treat as a running call.
        agora.setCallState(8)
        DeductionUtil.updateDeductionRate()
        // The invite timeout is replaced by a join timeout, and the ringtone stops before the
        // engine starts.
        agora.stopInvitedTimeout()
        RingtonePlayer.getInstance().stop()
        agora.startJoinTimeout()
        agora.initRtcEngine(false)
        agora.joinChannel()
        // The answer message returns the caller's own token and channel name, so the caller can
        // match it to the invite it sent.
        val answer = AgoreBean().apply {
            inst = "answer"
            invite_token = agora.token
            invite_channel_name = agora.channelName
            invite_type = 1
            call_form_id = agora.remoteUserId.toLong()
            chat_from = agora.chatFrom
        }
        MessageSender.sendMessage(MessageSender.createAgoraMessage(answer), agora.remoteUserId, 0, callback = ImSendCallback())
        agora.bindAgoraService()
        GiftAutoAccept.startAutoAccept(agora.remoteUserId)
        // The screen was added to ActivityTracker in onCreate while ringing; it leaves once
        // answered, so closing the tracked invite screens no longer closes it.
        ActivityTracker.getInstance().remove(this)
        // Switches to the connecting layout; onConnected replaces it when UserAgoraManager reports
        // the call started.
        onConnecting()
    }

    // UserAgoraManager's call events, read as this screen's own.
    override fun onCallStarted() = onConnected()

    override fun onUserJoined(userId: Long) {}

    /** The call ended (hang-up on either side), with its end reason. */
    override fun onNetworkQualityChanged(quality: Int) = onCallEnd(quality)

    /**
     * Closes with no toast, unlike onCallEnd.
     */
    override fun onCallEnded() = finish()

    /**
     * The error text is shown as the name in the busy toast before the screen closes.
     */
    override fun onError(errorMessage: String) = onRemoteBusy(errorMessage)

    override fun onStatusChanged(state: Int) {}

    /** The peer refused or cancelled the call. */
    override fun onMessageReceived(message: String) = onRemoteLeave(message)

    override fun onGiftRequested(gift: RequestGiftBean) = onRequestGift(gift)

    /**
     * A timeout shows the failure toast and closes the screen.
     */
    override fun onTimeout() = onCallFailed()

    override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {}

    // 1000: a static gift image has been shown long enough; 1003: re-check the balance for deduction.
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> {
                    // The static image is cleared before advancing so it does not stay under the
                    // next gift.
                    binding.svgaGift.setImageDrawable(null)
                    playNextGift()
                }
                1003 -> startDeductCountdown()
            }
        }
    }

    fun onRequestGift(gift: RequestGiftBean) {
    }

    fun onMessageReceived(customMessage: CustomMessage) {
    }

    fun onRemoteAudioChanged(state: Int) {
    }

    fun onAudioStats(first: Int, second: Int, third: Int, fourth: Int) {
    }

    /**
     * Shows a violation dialog on top of the call; the call itself is not ended here.
     */
    fun onViolation(customMessage: CustomMessage) {
        AgoraViolationDialog(this).show()
    }

    /**
     * Switches to the running layout. "00:00" stays until the next tick writes the real time.
     */
    fun onConnected() {
        connected = true
        binding.tvTime.text = "00:00"
        binding.tvTime.setTextColor(Color.WHITE)
        binding.ivGift.visibility = View.VISIBLE
        ViewUtils.setClickListener(binding.flInfo, this)
        // From now on, a tap on the background toggles the overlay controls (see onClick).
        binding.root.setOnClickListener(this)
        // Only a gender-0, non-VIP user gets the delayed first balance check after 10 seconds.
        // startDeductCountdown repeats both checks itself, so calling it from other paths is still
        // limited to that user.
        if (UserInfoMgr.getInstance().userProfile.value?.gender == 0 && !SubsMgr.getInstance().checkIsVip()) {
            uiHandler.sendEmptyMessageDelayed(1003, 10000L)
        }
    }

    fun onCallEnd(reason: Int) {
        // Empty while the peer profile has not loaded, so the toasts then format an empty name.
        val target = userProfile?.nickname ?: ""
        val agora = UserAgoraManager.getInstance()
        // Each end reason shows its own toast. Reasons that fall to the else branch show the
        // end toast only while the call was still running (state 8).
        when (reason) {
            1 -> {
                ToastUtils.showToast(ResUtils.formatString(R.string.ut, target))
            }
            2, 3 -> {
                ToastUtils.showToast(ResUtils.formatString(R.string.us, target))
            }
            12 -> {
                ToastUtils.showToast(ResUtils.formatString(R.string.dh, target))
            }
            13 -> {
                // Prefers the peer's nickname, then the signed-in user's nickname, then empty.
                val peerName = userProfile?.nickname
                    ?: UserInfoMgr.getInstance().userProfile.value?.nickname
                    ?: ""
                val intent = Intent(this, AgoraHangupActivity::class.java)
                intent.putExtra("name", peerName)
                startActivity(intent)
            }
            else -> {
                if (agora.callState == 8) {
                    ToastUtils.showToastRes(R.string.dk)
                } else {
                    ToastUtils.showToastRes(R.string.di)
                }
            }
        }
        // Every reason, including 13 which opens another screen, ends by showing the ended text
        // and finishing.
        binding.tvTime.text = ResUtils.getString(R.string.dk)
        binding.tvTime.setTextColor(Color.parseColor("#66FFFFFF"))
        finish()
    }

    fun onCallFailed() {
        ToastUtils.showToastRes(R.string.tl)
        finish()
    }

    fun onRemoteBusy(name: String) {
        ToastUtils.showToast(ResUtils.formatString(R.string.d_, name))
        finish()
    }

    fun onRemoteLeave(name: String) {
        ToastUtils.showToast(ResUtils.getString(R.string.di))
        finish()
    }

    /**
     * Only state 13 acts: it opens the hang-up screen with the signed-in user's nickname and
     * closes this one. Any other state is ignored.
     */
    fun onStateChanged(state: Int) {
        if (state == 13) {
            val nickname = UserInfoMgr.getInstance().userProfile.value?.nickname ?: ""
            val intent = Intent(this, AgoraHangupActivity::class.java)
            intent.putExtra("name", nickname)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Delegates to startDeductCountdown, so the VIP, gender and isDeducting guards apply here too.
     */
    fun onCheckBalance() {
        startDeductCountdown()
    }

    fun onTimeTick(time: Long) {
        // Example: time 125000 gives 125 seconds, which is 2 minutes and 5 seconds, and the view
        // shows "02:05". A call of 100 minutes shows "100:00", since minutes are not capped.
        val totalSeconds = time / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        binding.tvTime.text =
            (if (minutes > 9) "$minutes" else "0$minutes") +
                ":" +
                (if (seconds > 9) "$seconds" else "0$seconds")
        binding.tvTime.setTextColor(Color.WHITE)
        if (isDeducting) {
            // Decrements the shared countdown once per tick while deduction is active; at 0 the
            // call ends. The value never goes negative from here. When deduction is off, the
            // countdown is forced to 0 so a stale countdown never shows.
            if (countdownData?.value != 0) {
                // Example: a countdown of 55 becomes 54 on this tick. At 0 the else branch ends
                // the call, so each paid-time episode lasts at most the rest of the current
                // minute.
                countdownData?.value?.let { countdownData?.value = it - 1 }
            } else {
                // The paid minute ran out and the balance still does not cover the next one.
                UserAgoraManager.getInstance().onNoMoney()
                finish()
            }
        } else {
            countdownData?.value = 0
        }
    }

    override fun initData() {
        // The id extra names the peer whose profile is fetched; a missing extra fetches id 0.
        callId = intent.getLongExtra("id", 0L)
        userMoreViewModel = ViewModelProvider(this)
            .get(UserMoreViewModel::class.java)
        // On success the profile is copied into the view model, where UserMoreDialog and the
        // follow calls find it. Errors are ignored, so userProfile stays null.
        launchRequest(
            { userProfile = ServiceFactory.getService(ApiService::class.java).getTargetProfile(callId) },
            onSuccess = { userMoreViewModel.profile = userProfile },
            onError = { _, _ -> }
        )
        GiftUtil.refreshGiftTabs()
        // The ticker starts here, before the call runs. Its first run waits for the main looper
        // and it does nothing until state 8.
        uiHandler.post(ticker)
    }

    /**
     * Calling (state 2), ringing (4, with a toast) and a running call (8) all end through
     * UserAgoraManager.onHangUp. The inner check under state 2 is always true there.
     */
    override fun onBackPressed() {
        val agora = UserAgoraManager.getInstance()
        when (agora.callState) {
            2 -> {
                if (agora.callState == 2 || agora.callState == 4) {
                    agora.onHangUp()
                }
            }
            4 -> {
                ToastUtils.showToastRes(R.string.di)
                agora.onHangUp()
            }
            8 -> {
                agora.onHangUp()
            }
        }
        // This always runs, so the screen closes in every state, including states where no hang-up
        // was sent.
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.flInfo -> {
                val intent = Intent(this, UserProfileActivity::class.java)
                // 18 marks a profile opened during a connected call, 1 one opened before
                // connection.
                intent.putExtra("KEY_FROM", if (connected) 18 else 1)
                intent.putExtra("KEY_USER_PROFILE", userProfile)
                intent.putExtra("KEY_USER_ID", null as Serializable?)
                intent.putExtra("KEY_TRANSITION_FROM", null as String?)
                intent.putExtra("KEY_SHOW_VERIFY_DIALOG", false)
                startActivity(intent, null)
            }
            binding.tvFollow -> {
                val targetId = userProfile?.id
                // Reported as "2" for call role 3 and "3" for any other role. targetId.toString()
                // yields "null" while the profile is unloaded.
                val reportFrom = if (UserAgoraManager.getInstance().callRole == 3) "2" else "3"
                StatReporter.reportTapFollow(reportFrom, targetId.toString())
                launchRequest({
                    // With no profile loaded the request block returns without following.
                    val profile = userProfile ?: return@launchRequest
                    userMoreViewModel.follow(profile)
                }, onStart = {
                    showLoading()
                }, onSuccess = ToastOnSuccess, onError = ToastOnFailure, onComplete = {
                    dismissLoading()
                })
            }
            binding.ivFollow -> {
                val targetId = userProfile?.id
                val blockFrom = if (UserAgoraManager.getInstance().callRole == 3) "2" else "3"
                // Same source rule as follow. The unfollow has its own success and error toasts.
                StatReporter.reportTapUnfollow(blockFrom, targetId.toString())
                launchRequest({
                    val profile = userProfile ?: return@launchRequest
                    userMoreViewModel.unfollow(profile)
                }, onStart = {
                    showLoading()
                }, onSuccess = ToastOnCancel, onError = ToastOnTimeout, onComplete = {
                    dismissLoading()
                })
            }
            // The hang-up button takes the same path as back, so a hang-up sent this way also
            // closes the screen.
            binding.ivHangUp -> onBackPressed()
            binding.flDiamond -> {
                // For a gender-0 user the countdown view is hidden before the store opens;
                // onResume shows it again if the balance is still short.
                if (UserInfoMgr.getInstance().userProfile.value?.gender == 0) {
                    binding.viewDeductDiamond.visibility = View.GONE
                }
                val targetId = userProfile?.id?.toString() ?: "-1"
                BuyDialogActivity.start(this, "16", time = false, userId = targetId)
            }
            binding.ivGift -> {
                // The gift dialog reports through giftListener. The failure callback of
                // loadGiftTabs is empty, so a failed load shows nothing.
                GiftUtil.loadGiftTabs({ GiftDialog(this, it, callId, 1, false, giftListener).show() }, { })
            }
            binding.ivMore -> {
                // The more dialog needs the loaded profile, so taps before it arrives are ignored.
                if (userProfile == null) return
                UserMoreDialog().show(supportFragmentManager, "UserMore")
            }
            binding.flGift -> {
                // A pending 1000 message means a static image is on its two-second timer; the tap
                // cuts it short and advances the queue. An SVGA gift is stopped instead.
                if (uiHandler.hasMessages(1000)) {
                    uiHandler.removeMessages(1000)
                    binding.svgaGift.setImageDrawable(null)
                    playNextGift()
                } else {
                    binding.svgaGift.stopAnimation()
                }
            }
            binding.viewDeductDiamond -> {
                binding.viewDeductDiamond.visibility = View.GONE
                val isConnected = connected
                val targetId = callId.toString()
                // Null when PayManager has no default product; the null is passed on as the sku
                // extra.
                val sku = PayManager.getDefaultProduct()?.sku
                val isAudioFloating =
                    UserAgoraManager.getInstance().callRole == 4
                val payIntent = Intent(this, BuyDialogActivity::class.java).apply {
                    putExtra("time", isConnected)
                    putExtra("min", true)
                    putExtra("entrance", "29")
                    putExtra("sku", sku)
                    // For a virtual call (role 4), "000" is sent in place of the call id.
                    putExtra("userId", if (isAudioFloating) "000" else targetId)
                }
                startActivity(payIntent)
            }
            binding.svgaAnswer -> {
                // Answering resets MatchManager's wait counter and posts ReservedEventF before any
                // balance or permission check.
                MatchManager.instance.waitSeconds.value = 0
                EventBus.getDefault().post(ReservedEventF())
                // A gender-0 user whose balance is below one unit of priceAgora is sent to the
                // store (entrance "28") and the call is not answered; it keeps ringing.
                if (UserInfoMgr.getInstance().userProfile.value?.gender == 0 &&
                    WalletManager.availableDiamonds() < PriceInfo.INSTANCE.priceAgora
                ) {
                    val targetId = userProfile?.id?.toString() ?: "-1"
                    BuyDialogActivity.start(
                        this,
                        "28",
                        false,
                        true,
                        false,
                        userId = targetId
                    )
                    return
                }
                // The permission dialog is only shown while the call still rings (state 4). With no
                // network, the call's waits are stopped and the screen closes instead.
                if (NetworkUtils.isConnected()) {
                    val statusSetting = UserAgoraManager.getInstance().callState == 4
                    if (statusSetting) {
                        permissionDialog.show()
                    }
                } else {
                    UserAgoraManager.getInstance().stopCallWaiting()
                    finish()
                    ToastUtils.showToastRes(R.string.t_)
                }
            }
            binding.root -> {
                // Each control's current visibility is passed to ViewUtils.setGone, so one tap
                // flips the four overlay controls together.
                ViewUtils.setGone(binding.flInfo, binding.flInfo.visibility == View.VISIBLE)
                ViewUtils.setGone(binding.ivHangUp, binding.ivHangUp.visibility == View.VISIBLE)
                ViewUtils.setGone(binding.ivGift, binding.ivGift.visibility == View.VISIBLE)
                ViewUtils.setGone(binding.ivMore, binding.ivMore.visibility == View.VISIBLE)
            }
        }
    }

    private fun showGift(gift: Gift) {
        // One gift plays at a time: a running animation or a visible container sends the new gift
        // to the queue.
        if (binding.svgaGift.isAnimating || binding.flGift.visibility == View.VISIBLE) {
            giftQueue.add(gift)
            return
        }
        // 238dp square, used by every alignment except 1, which fills the screen.
        val giftSize = ViewUtils.dpToPx(238f).toInt()
        val lp: FrameLayout.LayoutParams? = when (gift.alignType) {
            0 -> FrameLayout.LayoutParams(giftSize, giftSize).apply {
                gravity = Gravity.CENTER
            }
            1 -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { gravity = Gravity.CENTER }
            2 -> FrameLayout.LayoutParams(giftSize, giftSize).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            3 -> FrameLayout.LayoutParams(giftSize, giftSize).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            else -> null
        }
        // An unknown alignType keeps the layout params left by the previous gift.
        if (lp != null) {
            binding.svgaGift.layoutParams = lp
            binding.svgaGift.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // Effect type 0 is a static image: it is shown at once, with R.drawable.u8 on load error,
        // and the 1000 message clears it after 2000 ms. Any other type loads gift.animation as
        // SVGA, and onParse reveals the container.
        if (gift.effectType == 0) {
            binding.svgaGift.loadImage(
                gift.image,
                errorId = R.drawable.u8
            )
            if (binding.flGift.visibility == View.GONE) {
                binding.flGift.visibility = View.VISIBLE
            }
            uiHandler.sendEmptyMessageDelayed(1000, 2000L)
        } else {
            GiftUtil.loadSvgaIntoView(
                binding.svgaGift,
                gift.animation
            )
        }
    }

    private fun playNextGift() {
        // Hiding the container first is what lets showGift accept the next gift. When the queue is
        // empty or the screen is closing, nothing more plays and any remaining gifts stay queued.
        binding.flGift.visibility = View.GONE
        if (giftQueue.isNotEmpty() && !isFinishing && !isDestroyed) {
            showGift(giftQueue.pop())
        }
    }

    // Adds the gift to the scroll list, reports it and, for received gifts, plays its effect.
    private fun handleGiftMessage(message: CustomMessage, isSent: Boolean) {
        binding.giftScrollLayout.handleGiftMessage(message)
        // A gift with no entrance is reported with entrance 0.
        val entrance = message.giftBean?.data?.entrance ?: 0
        // callStartTime is read as milliseconds and reported in whole seconds, the same value
        // onTimeTick formats.
        val seconds = (UserAgoraManager.getInstance().callStartTime / 1000L).toInt()
        StatReporter.reportGiftSent(
            if (isSent) "1" else "2",
            entrance.toString(),
            seconds.toString(),
            (userProfile?.id ?: 0L).toString()
        )
        // Gifts this user sends are listed and reported but not played here; only received gifts
        // reach showGift.
        if (isSent) return
        val bean = message.giftBean!!.data!!
        // The message's own id, name, sum and cost form the fallback passed to GiftUtil.getGift;
        // if getGift still returns null, nothing plays.
        val defaultGift = DefaultGift(bean.id, bean.giftName, bean.sum, bean.cost)
        val gift = GiftUtil.getGift(bean.id, defaultGift) ?: return
        showGift(gift)
    }

    @Subscribe
    fun receiveGift(gift: AgoraAutoReceiveGift) {
        handleGiftMessage(gift.imMessage, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(event: UserRelationEvent) {
        // Events for other users, or events that arrive before the profile loads, are ignored.
        val currentProfile = userProfile ?: return
        val eventUserId = event.targetId
        if (eventUserId != currentProfile.id) return
        // Relation 1 shows ivFollow in place of tvFollow and 2 reverses that. Both also update the
        // view model's follow flag. Relation 3 hangs up, shows a toast and closes the screen.
        when (event.relation) {
            1 -> {
                userMoreViewModel.profile?.follow = true
                ViewUtils.setVisible(binding.tvFollow, false)
                ViewUtils.setVisible(binding.ivFollow, true)
            }
            2 -> {
                userMoreViewModel.profile?.follow = false
                ViewUtils.setVisible(binding.tvFollow, true)
                ViewUtils.setVisible(binding.ivFollow, false)
            }
            3 -> {
                val session = UserAgoraManager.getInstance()
                val profile = userProfile ?: return
                session.onHangUp()
                ToastUtils.showToastRes(R.string.dh)
                finish()
            }
        }
    }

    fun startDeductCountdown() {
        // VIP users and gender-1 users never enter a low-balance episode, and a finishing screen
        // does not start one.
        if (SubsMgr.getInstance().checkIsVip()) return
        val profile = UserInfoMgr.getInstance()
        if (profile.userProfile.value?.gender == 1) return
        if (isFinishing) return

        // elapsed holds the available diamond balance, compared against the price of one unit of
        // call time.
        val elapsed = WalletManager.availableDiamonds()
        if (elapsed < PriceInfo.INSTANCE.priceAgora) {
            val agora = UserAgoraManager.getInstance()
            // Only the first short-balance check opens an episode; the 1003 message, gift code 100
            // and onCheckBalance cannot restart the countdown or reopen the pay screen while it
            // runs.
            if (isDeducting) return
            isDeducting = true

            // Seconds left in the current call minute. Example: callStartTime 125000 gives 125 %
            // 60 = 5, so the countdown starts at 55. At an exact minute boundary it starts at 60.
            val nextMinute = 60 - (agora.callStartTime / 1000).toInt() % 60
            // A new LiveData replaces any earlier one. Its observer is bound to this activity's
            // lifecycle and writes the remaining seconds into the countdown view.
            countdownData = MutableLiveData(nextMinute)
            ViewUtils.setClickListener(binding.viewDeductDiamond, this)
            binding.viewDeductDiamond.visibility = View.VISIBLE
            countdownData?.observe(this) { binding.viewDeductDiamond.text = "$it" }

            val isConnected = connected
            val targetId = callId.toString()
            // PayManager decides which pay screen opens; both get entrance "29", the call id and
            // the connected flag.
            if (PayManager.useBuyDialog()) {
                BuyDialogActivity.start(
                    this,
                    "29",
                    isConnected,
                    true,
                    userId = targetId
                )
            } else {
                val payIntent = Intent(this, AgoraNotEnoughMoneyPayActivity::class.java)
                payIntent.putExtra("entrance", "29")
                payIntent.putExtra("userId", targetId)
                payIntent.putExtra("time", isConnected)
                startActivity(payIntent)
            }
        } else {
            // The balance is sufficient, so any running countdown is zeroed and its view is hidden
            // and cancelled. isDeducting is cleared on this path as well.
            countdownData?.value = 0
            isDeducting = false
            binding.viewDeductDiamond.setOnClickListener(null)
            binding.viewDeductDiamond.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (SubsMgr.getInstance().checkIsVip()) return
        // On return from a pay screen, the countdown view reappears if an episode is still running
        // and the balance is still short. flDiamond and gift code 1 hide it without ending the
        // episode.
        if (UserInfoMgr.getInstance().userProfile.value?.gender == 0 &&
            WalletManager.availableDiamonds() < PriceInfo.INSTANCE.priceAgora &&
            isDeducting
        ) {
            binding.viewDeductDiamond.visibility = View.VISIBLE
        }
    }

    @Subscribe
    fun paySuccess(event: PaySuccessEvent) {
        // The episode is dropped before the re-check. If the payment covers the next unit, the
        // view stays hidden. If not, a new countdown starts from the current position in the
        // minute and the pay screen opens again.
        countdownData = null
        isDeducting = false
        val countdownView = binding.viewDeductDiamond
        countdownView.setOnClickListener(null)
        countdownView.visibility = View.GONE
        startDeductCountdown()
    }

    /**
     * Covers the gap between answer() and onConnected. The gift button stays hidden until the call
     * actually starts.
     */
    override fun onConnecting() {
        binding.tvTime.text = ResUtils.getString(R.string.fr)
        binding.tvTime.setTextColor(Color.parseColor("#66FFFFFF"))
        binding.flDiamond.visibility = View.VISIBLE
        binding.ivMore.visibility = View.VISIBLE
        binding.svgaAnswer.visibility = View.GONE
        binding.svgaAnswerLight.visibility = View.GONE
        binding.svgaAnswer.stopAnimation()
        binding.svgaAnswerLight.stopAnimation()
        binding.ivGift.visibility = View.GONE
        binding.flExtra.visibility = View.GONE
        binding.tvAnswerTip.visibility = View.GONE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is swallowed here, so it does not lead to onBackPressed through the key
            // events; the hang-up button calls onBackPressed directly.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val agora = UserAgoraManager.getInstance()
        // While the call rings, this screen joins the invite screens (ActivityTracker), which close
        // when the caller cancels, and clears the call notification (id 14). It follows the call
        // as a listener of UserAgoraManager. onCleanup() removes it from both.
        if (agora.callState == 4) {
            ActivityTracker.getInstance().add(this)
            val notificationManager = BaseApplication.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(14)
        }
        // The screen registers in every call state, not only while ringing.
        agora.listeners.add(this)
    }

    companion object {
        @JvmField
        var countdownData: MutableLiveData<Int>? = null

        /** A low-balance episode is running: its countdown and pay screen were started once. */
        @JvmField
        var isDeducting = false

        @JvmStatic
        fun start(context: Context, id: Long) {
            val intent = Intent(context, AgoraAudioChatActivity::class.java)
            intent.putExtra("id", id)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        @JvmStatic
        fun cancelNotification() {
            // Uses the same notification id 14 that showCallNotification posts and onCreate
            // clears.
            val manager = BaseApplication.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(14)
        }

        @JvmStatic
        fun showCallNotification(bitmap: Bitmap) {
            val manager = BaseApplication.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = Notification.Builder(BaseApplication.getApp())
            val agora = UserAgoraManager.getInstance()
            // The peer's nickname, or the app name from the Agora R class when the nickname is
            // empty.
            val title = agora.remoteNickname
                .takeIf { it.isNotEmpty() }
                ?: ResUtils.getString(io.agora.rtc.R.string.app_name)
            builder.setContentTitle(title)
            builder.setSmallIcon(R.drawable.yt)
            builder.setLargeIcon(bitmap)
            val intent = Intent(BaseApplication.getApp(), AgoraAudioChatActivity::class.java)
            // Tapping reopens this screen for the remote user; a non-numeric remote id becomes 0.
            intent.putExtra("id", agora.remoteUserId.toLongOrNull() ?: 0L)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Android 12 (API 31) and later require a PendingIntent to declare its mutability, so
            // FLAG_IMMUTABLE is added there.
            val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            val pendingIntent = PendingIntent.getActivity(
                BaseApplication.getApp(),
                0,
                intent,
                pendingFlags
            )
            builder.setContentIntent(pendingIntent)
            // Content text is set only while ringing: generic text for an expanded match,
            // otherwise the same nickname text as the ringing layout.
            if (agora.callState == 4) {
                when {
                    agora.isExpandMatch -> builder.setContentText(ResUtils.getString(R.string.tc))
                    else -> builder.setContentText(
                        ResUtils.formatString(R.string.o2, agora.remoteNickname)
                    )
                }
            }
            // Notification channels exist from Android 8.0. Re-creating an existing channel id
            // leaves the user's settings for that channel in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "videochat",
                    "im",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(channel)
                builder.setChannelId("videochat")
            }
            // Posting id 14 again replaces the earlier call notification instead of adding
            // another.
            manager.notify(14, builder.build())
        }
    }

    /**
     * Result codes from the gift dialog. 0 with a gift message (inst 4 carrying gift data) lists
     * it, posts it as a live message and reports it. 1 hides the countdown and opens the store at
     * entrance "30". 2 refreshes the gift tabs and shows a toast. 100 runs the balance check.
     */
    private val giftListener = object : GiftUtil.GiftResultCallback {
        override fun onResult(code: Int, message: BaseMessage?, bean: GiftBean?) {
            when (code) {
                0 -> {
                    if (message is CustomMessage && message.inst == 4 &&
                        message.giftBean?.data != null
                    ) {
                        handleGiftMessage(message, true)
                        MessageSender.postLiveMessage(message)
                        val giftId = message.giftBean?.data?.id ?: 0
                        val seconds = UserAgoraManager.getInstance().callStartTime / 1000L
                        StatReporter.reportWithDefaults(
                            "c000_audio_call_gift_sent",
                            "1",
                            text = giftId.toString(),
                            position = seconds.toString(),
                            relativeObj = callId.toString()
                        )
                    }
                }
                1 -> {
                    binding.viewDeductDiamond.visibility = View.GONE
                    BuyDialogActivity.start(
                        this@AgoraAudioChatActivity,
                        "30",
                        time = false,
                        userId = callId.toString()
                    )
                }
                2 -> {
                    GiftUtil.refreshGiftTabs()
                    ToastUtils.showToastRes(R.string.ld)
                }
                100 -> startDeductCountdown()
            }
        }
    }

    /**
     * Success toast of the follow request; the (Unit) signature fits launchRequest's onSuccess.
     */
    private object ToastOnSuccess : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            ToastUtils.showToastRes(R.string.kv)
        }
    }

    /**
     * Error toast of the follow request; the (Int, String) signature fits onError, and both
     * arguments are ignored.
     */
    private object ToastOnFailure : (Int, String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            ToastUtils.showToastRes(R.string.kt)
        }
    }

    /**
     * Used as the unfollow request's success toast.
     */
    private object ToastOnCancel : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            ToastUtils.showToastRes(R.string.a1i)
        }
    }

    /**
     * Used as the unfollow request's error toast, for any error code.
     */
    private object ToastOnTimeout : (Int, String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            ToastUtils.showToastRes(R.string.a1h)
        }
    }
}
