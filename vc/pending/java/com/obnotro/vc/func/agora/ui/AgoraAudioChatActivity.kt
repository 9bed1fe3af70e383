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
import app.core.chat.config.AppConfig
import app.core.chat.event.AgoraAutoReceiveGift
import app.core.chat.event.CallFinishedEvent
import app.core.chat.event.UserRelationEvent
import app.core.chat.feature.agora.AgoraCallNotifier
import app.core.chat.feature.agora.AgoraConfig
import app.core.chat.feature.agora.SessionManager
import app.core.chat.feature.agora.call.AudioCallHolder
import app.core.chat.feature.agora.listener.AgoraCallListener
import app.core.chat.feature.gift.GiftManager
import app.core.chat.manager.PayManager
import app.core.chat.manager.WalletManager
import app.core.chat.manager.member.MemberManager
import app.core.chat.manager.user.UserManager
import app.core.chat.pay.PaySuccessEvent
import app.core.chat.stat.StatReporter
import app.core.common.loadImage
import app.core.common.util.DensityUtils
import app.core.common.util.NetworkUtils
import app.core.common.util.ResUtils
import app.core.common.util.StatusBarUtils
import app.core.common.util.Toaster
import app.core.common.util.ViewUtils
import app.core.im.ImManager
import app.core.im.launchRequest
import app.core.im.message.ImMessage
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.im.bean.message.custom.GiftBean
import com.obnotro.im.bean.message.custom.RequestGiftBean
import com.obnotro.pay.AgoraNotEnoughMoneyPayActivity
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.bean.DefaultGift
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityAgoraAudioChatBinding
import com.obnotro.vc.func.match.MatchManager
import com.obnotro.vc.func.userprofile.UserMoreViewModel
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.func.userprofile.dialog.UserMoreDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.LinkedList

// Agora audio call screen: peer info, call timer, hang-up, gifts and the per-minute diamond deduction.
class AgoraAudioChatActivity : BaseActivity(),
    View.OnClickListener,
    AgoraCallListener {

    private lateinit var binding: ActivityAgoraAudioChatBinding
    private lateinit var userMoreViewModel: UserMoreViewModel
    private var userProfile: UserProfile? = null
    private var callId: Long = 0L
    private var connected: Boolean = false
    private var finishPending: Boolean = true

    override fun useEventBus(): Boolean = true

    init {
        // Runs at construction, before onCreate, so the match mode is set before any layout or
        // listener work happens.
        MatchManager.instance.setCallMode(4)
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES)

        val lp = binding.flInfo.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin += StatusBarUtils.getStatusBarHeight()

        ViewUtils.setClickListener(binding.ivHangUp, this)
        ViewUtils.setClickListener(binding.flDiamond, this)

        WalletManager.balanceData.observe(this) { }

        val agora = SessionManager.get()
        when (agora.callType) {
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
                StatReporter.reportCallShow("1", agora.callSource, agora.remoteUserId)
            }
            2 -> {
                binding.tvTime.text = ResUtils.formatString(R.string.o2, agora.remoteName)
                binding.tvTime.setTextColor(Color.parseColor("#66FFFFFF"))
                binding.flDiamond.visibility = View.GONE
                binding.ivMore.visibility = View.GONE
                binding.ivGift.visibility = View.GONE
                binding.svgaAnswer.visibility = View.VISIBLE
                binding.svgaAnswer.setLoops(0)
                binding.svgaAnswer.playRaw(R.raw.phone)
                binding.svgaAnswerLight.visibility = View.VISIBLE
                binding.svgaAnswerLight.setLoops(0)
                binding.svgaAnswerLight.playRaw(R.raw.phone_light)
                binding.svgaAnswer.setOnClickListener(this)
                binding.tvAnswerTip.visibility = View.VISIBLE
                agora.callSource = 4
                agora.incomingState.observe(this) { }
                StatReporter.reportCallShow("2", agora.callSource, agora.remoteUserId)
            }
        }

        binding.svgaGift.setSizeAble(false)
        binding.svgaGift.setOnFinish { playNextGift() }
        binding.svgaGift.setOnParse {
            // Shows the gift layer only once parsing succeeds, and never while finishing, so a
            // failed parse does not leave an empty overlay.
            if (!isFinishing && binding.flGift.visibility == View.GONE) {
                binding.flGift.visibility = View.VISIBLE
            }
        }
        binding.svgaGift.setOnError { playNextGift() }

        // If no session is active, the screen closes right away. initView has already bound the
        // views, so the early callbacks still find them.
        if (!SessionManager.get().isActive) {
            finish()
        }
    }

    override fun createContentView(): View {
        binding = ActivityAgoraAudioChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
    }

    override fun release() {
        // countdownData lives in the companion object and outlives this instance. It is zeroed and
        // then nulled so a later screen does not see a leftover countdown.
        countdownData?.value = 0
        countdownData = null
        // Removes pending gift-timeout (1000) and balance-check (1003) messages so neither fires
        // after the screen is released.
        uiHandler.removeMessages(1003)
        uiHandler.removeMessages(1000)
        SessionManager.get().listeners.remove(this)
        AudioCallHolder.get().removeActivity(this)
        AgoraCallNotifier.get().listeners.remove(this)
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The permission result is not read directly. The dialog re-checks the permission state
        // itself.
        permissionDialog.checkPermission()
    }

    private val permissionDialog: AgoraPermissionDialog by lazy {
        AgoraPermissionDialog(
            this,
            101,
            true,
            onGranted = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
            onDenied = { finish() }
        )
    }

    private val giftQueue = LinkedList<Gift>()

    // 1000: a static gift image has been shown long enough; 1003: re-check the balance for deduction.
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> {
                    binding.svgaGift.setImageDrawable(null)
                    playNextGift()
                }
                1003 -> startDeductCountdown()
            }
        }
    }

    override fun onRequestGift(gift: RequestGiftBean) {
    }

    override fun onMessageReceived(customMessage: CustomMessage) {
    }

    override fun onRemoteAudioChanged(state: Int) {
    }

    override fun onAudioStats(first: Int, second: Int, third: Int, fourth: Int) {
    }

    override fun onViolation(customMessage: CustomMessage) {
        AgoraViolationDialog(this).show()
    }

    override fun onConnected() {
        connected = true
        binding.tvTime.text = "00:00"
        binding.tvTime.setTextColor(Color.WHITE)
        binding.ivGift.visibility = View.VISIBLE
        ViewUtils.setClickListener(binding.flInfo, this)
        binding.root.setOnClickListener(this)
        // The gender-0 non-VIP check matches the conditions inside startDeductCountdown, so only
        // those users are timed for deduction.
        if (UserManager.get().profileData.value?.getGender() == 0 && !MemberManager.get().isVip()) {
            // For gender-0 non-VIP users, the first balance check runs 10 s after the call
            // connects. It is handled as message 1003 and removed in release().
            uiHandler.sendEmptyMessageDelayed(1003, 10000L)
        }
    }

    override fun onCallEnd(reason: Int) {
        val target = userProfile?.getNickname() ?: ""
        val agora = SessionManager.get()
        // Each end reason shows its own toast and reports a distinct end code to StatReporter.
        // Durations are reported in whole seconds. Codes that fall to the else branch only report
        // when the status is 7.
        when (reason) {
            1 -> {
                Toaster.showText(ResUtils.formatString(R.string.ut, target))
                StatReporter.reportCallEnd(
                    if (agora.callType == 1) "1" else "2",
                    agora.callSource,
                    callId,
                    4,
                    agora.callDuration / 1_000
                )
            }
            2, 3 -> {
                Toaster.showText(ResUtils.formatString(R.string.us, target))
                StatReporter.reportCallEnd(
                    if (agora.callType == 1) "1" else "2",
                    agora.callSource,
                    callId,
                    3,
                    agora.callDuration / 1_000
                )
            }
            12 -> {
                Toaster.showText(ResUtils.formatString(R.string.dh, target))
                StatReporter.reportCallEnd(
                    if (agora.callType == 1) "1" else "2",
                    agora.callSource,
                    callId,
                    if (agora.callType == 2) 5 else 6,
                    agora.callDuration / 1_000
                )
            }
            // Reason 13 opens the hang-up screen, using the peer's nickname or, if that is
            // missing, the user's own nickname.
            13 -> {
                val peerName = userProfile?.getNickname()
                    ?: UserManager.get().profileData.value?.getNickname()
                    ?: ""
                val intent = Intent(this, AgoraHangupActivity::class.java)
                intent.putExtra("name", peerName)
                startActivity(intent)
                StatReporter.reportCallEnd(
                    if (agora.callType == 1) "1" else "2",
                    agora.callSource,
                    callId,
                    7,
                    agora.callDuration / 1_000
                )
            }
            else -> {
                if (agora.callStatus == 7) {
                    Toaster.showRes(R.string.dk)
                    StatReporter.reportCallEnd(
                        if (agora.callType == 1) "1" else "2",
                        agora.callSource,
                        callId,
                        2,
                        agora.callDuration / 1_000
                    )
                } else {
                    Toaster.showRes(R.string.di)
                }
            }
        }
        binding.tvTime.text = ResUtils.getString(R.string.dk)
        binding.tvTime.setTextColor(Color.parseColor("#66FFFFFF"))
        finish()
    }

    override fun onCallFailed() {
        Toaster.showRes(R.string.tl)
        finish()
    }

    override fun onRemoteBusy(name: String) {
        Toaster.showText(ResUtils.formatString(R.string.d_, name))
        finish()
    }

    override fun onRemoteLeave(name: String) {
        Toaster.showText(ResUtils.getString(R.string.di))
        finish()
    }

    override fun onStateChanged(state: Int) {
        if (state == 13) {
            val nickname = UserManager.get().profileData.value?.getNickname() ?: ""
            val intent = Intent(this, AgoraHangupActivity::class.java)
            intent.putExtra("name", nickname)
            startActivity(intent)
            finish()
        }
    }

    override fun onCheckBalance() {
        startDeductCountdown()
    }

    override fun onTimeTick(time: Long) {
        // Formats elapsed milliseconds as zero-padded mm:ss. For example, 754000 ms gives 754 s,
        // which is 12 min 34 s, shown as "12:34". Minutes are not capped, so 100 minutes shows
        // "100:00".
        val totalSeconds = time / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        binding.tvTime.text =
            (if (minutes > 9) "$minutes" else "0$minutes") +
                ":" +
                (if (seconds > 9) "$seconds" else "0$seconds")
        binding.tvTime.setTextColor(Color.WHITE)
        if (SessionManager.get().isDeducting) {
            // Decrements the shared countdown once per tick while deduction is active and stops at
            // 0. The value never goes negative from here. When deduction is off, the countdown is
            // forced to 0 so a stale countdown never shows.
            if (countdownData?.value != 0) {
                countdownData?.value?.let { countdownData?.value = it - 1 }
            }
        } else {
            countdownData?.value = 0
        }
    }

    override fun initData() {
        callId = intent.getLongExtra("id", 0L)
        userMoreViewModel = ViewModelProvider(this)
            .get(UserMoreViewModel::class.java)
        launchRequest(
            { userProfile = userMoreViewModel.loadUserProfile(callId) },
            onSuccess = { userMoreViewModel.profile = userProfile },
            onError = { _, _ -> }
        )
        GiftManager.loadGifts()
    }

    /**
     * Status 1 ends the call. Status 3 leaves the channel with a toast. Status 7 stops the call
     * and reports end code 2. The inner check under status 1 is always true there.
     */
    override fun onBackPressed() {
        val agora = SessionManager.get()
        when (agora.callStatus) {
            1 -> {
                if (agora.callStatus == 1 || agora.callStatus == 3) {
                    agora.endCall(0)
                }
            }
            3 -> {
                Toaster.showRes(R.string.di)
                agora.leaveChannel()
            }
            7 -> {
                agora.stopCall()
                StatReporter.reportCallEnd(
                    if (agora.callType == 1) "1" else "2",
                    agora.callSource,
                    callId,
                    2,
                    agora.callDuration / 1_000
                )
            }
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.flInfo -> {
                val intent = Intent(this, UserProfileActivity::class.java)
                intent.putExtra("KEY_FROM", if (connected) 18 else 1)
                intent.putExtra("KEY_USER_PROFILE", userProfile)
                intent.putExtra("KEY_USER_ID", null as Serializable?)
                intent.putExtra("KEY_TRANSITION_FROM", null as String?)
                intent.putExtra("KEY_SHOW_VERIFY_DIALOG", false)
                startActivity(intent, null)
            }
            binding.tvFollow -> {
                val targetId = userProfile?.getId()
                val reportFrom = if (SessionManager.get().callType == 3) "2" else "3"
                StatReporter.reportFollow(reportFrom, targetId.toString())
                launchRequest({
                    // The request does nothing if the profile has not loaded yet, though the stat
                    // event above is still reported with a null id.
                    val profile = userProfile ?: return@launchRequest
                    userMoreViewModel.follow(profile)
                }, onStart = {
                    showLoading()
                }, onSuccess = ToastOnSuccess, onError = ToastOnFailure, onFinish = {
                    hideLoading()
                })
            }
            binding.ivFollow -> {
                val targetId = userProfile?.getId()
                val blockFrom = if (SessionManager.get().callType == 3) "2" else "3"
                StatReporter.reportUnfollow(blockFrom, targetId.toString())
                launchRequest({
                    val profile = userProfile ?: return@launchRequest
                    userMoreViewModel.unfollow(profile)
                }, onStart = {
                    showLoading()
                }, onSuccess = ToastOnCancel, onError = ToastOnTimeout, onFinish = {
                    hideLoading()
                })
            }
            binding.ivHangUp -> onBackPressed()
            binding.flDiamond -> {
                if (UserManager.get().profileData.value?.getGender() == 0) {
                    binding.viewDeductDiamond.visibility = View.GONE
                }
                // The fallback "-1" is used as the user id when the profile has not loaded.
                val targetId = userProfile?.getId()?.toString() ?: "-1"
                BuyDialogActivity.start(this, "16", fromChat = false, userId = targetId)
            }
            binding.ivGift -> {
                GiftManager.prepareGifts({ GiftManager.showGiftPanel(this, giftListener) }, { })
            }
            binding.ivMore -> {
                if (userProfile == null) return
                UserMoreDialog().show(supportFragmentManager, "UserMore")
            }
            // Tapping the gift layer skips the current gift. A pending static image is cleared at
            // once and the next gift plays. Otherwise the running animation is finished, which
            // triggers the onFinish path.
            binding.flGift -> {
                if (uiHandler.hasMessages(1000)) {
                    uiHandler.removeMessages(1000)
                    binding.svgaGift.setImageDrawable(null)
                    playNextGift()
                } else {
                    binding.svgaGift.finishAnim()
                }
            }
            binding.viewDeductDiamond -> {
                binding.viewDeductDiamond.visibility = View.GONE
                val isConnected = connected
                val targetId = callId.toString()
                val sku = PayManager.getDefaultProduct().sku
                val isAudioFloating =
                    SessionManager.get().callType == 4
                val payIntent = Intent(this, BuyDialogActivity::class.java).apply {
                    putExtra("time", isConnected)
                    putExtra("min", true)
                    putExtra("entrance", "29")
                    putExtra("sku", sku)
                    // When callType is 4, "000" is sent in place of the call id.
                    putExtra("userId", if (isAudioFloating) "000" else targetId)
                }
                startActivity(payIntent)
            }
            binding.svgaAnswer -> {
                MatchManager.instance.matchStatus.value = 0
                i.a.c.a.a.v0(EventBus.getDefault())
                // Answering checks the balance first. A gender-0 user below the call price is sent
                // to the purchase screen and the call is not answered.
                if (UserManager.get().profileData.value?.getGender() == 0 &&
                    WalletManager.getBalance() < AppConfig.instance.getCallPrice()
                ) {
                    val targetId = userProfile?.getId()?.toString() ?: "-1"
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
                // The permission dialog is only shown while the status is still 3. With no
                // network, the channel is left and the holder released instead.
                if (NetworkUtils.isConnected()) {
                    val statusSetting = SessionManager.get().callStatus == 3
                    if (statusSetting) {
                        permissionDialog.show()
                    }
                } else {
                    SessionManager.get().leaveChannel()
                    AudioCallHolder.get().release()
                    Toaster.toastRes(R.string.t_)
                }
            }
            binding.root -> {
                // Tapping the background toggles the overlay controls. Each one is hidden if
                // currently visible and shown otherwise.
                ViewUtils.setGone(binding.flInfo, binding.flInfo.visibility == View.VISIBLE)
                ViewUtils.setGone(binding.ivHangUp, binding.ivHangUp.visibility == View.VISIBLE)
                ViewUtils.setGone(binding.ivGift, binding.ivGift.visibility == View.VISIBLE)
                ViewUtils.setGone(binding.ivMore, binding.ivMore.visibility == View.VISIBLE)
            }
        }
    }

    private fun showGift(gift: Gift) {
        // A new gift is queued if an animation is running or the gift layer is still visible, so
        // effects never overlap. playNextGift hides the layer and pops the next gift.
        if (binding.svgaGift.isAnimRunning || binding.flGift.visibility == View.VISIBLE) {
            giftQueue.add(gift)
            return
        }
        val giftSize = DensityUtils.dp2px(238f)
        // Align types 0, 2 and 3 use a 238 dp square. Type 1 fills the parent. Any other value
        // keeps the current layout params.
        val lp: FrameLayout.LayoutParams? = when (gift.getAlignType()) {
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
        if (lp != null) {
            binding.svgaGift.layoutParams = lp
            binding.svgaGift.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        if (gift.getEffectType() == 0) {
            binding.svgaGift.loadImage(
                gift.getImage(),
                placeholder = R.drawable.u8
            )
            if (binding.flGift.visibility == View.GONE) {
                binding.flGift.visibility = View.VISIBLE
            }
            // A static image has no finish callback, so message 1000 advances the queue after 2 s.
            uiHandler.sendEmptyMessageDelayed(1000, 2000L)
        } else {
            GiftManager.playAnimation(
                binding.svgaGift,
                gift.getAnimation()
            )
        }
    }

    private fun playNextGift() {
        binding.flGift.visibility = View.GONE
        // The queue is only drained while the activity is alive, so a gift finishing during
        // teardown does not start another.
        if (giftQueue.isNotEmpty() && !isFinishing && !isDestroyed) {
            showGift(giftQueue.pop())
        }
    }

    // Adds the gift to the scroll list, reports it and, for received gifts, plays its effect.
    private fun handleGiftMessage(message: CustomMessage, isSent: Boolean) {
        binding.giftScrollLayout.addGift(message)
        val entrance = message.getGiftBean()?.getData()?.getEntrance() ?: 0
        val seconds = (SessionManager.get().callDuration / 1000L).toInt()
        StatReporter.reportGift(
            if (isSent) "1" else "2",
            entrance,
            seconds,
            userProfile?.getId() ?: 0L,
            message.getGiftBean()?.getId() ?: 0L
        )
        if (isSent) return
        // Received gifts are assumed to carry gift data. The !! here throws if a received message
        // lacks it. A gift that is not found locally is not played.
        val bean = message.getGiftBean()!!.getData()!!
        val defaultGift = DefaultGift(bean.getId(), bean.getGiftName(), bean.getSum(), bean.getCost())
        val gift = GiftManager.findGift(bean.getId(), defaultGift) ?: return
        showGift(gift)
    }

    @Subscribe
    fun receiveGift(gift: AgoraAutoReceiveGift) {
        handleGiftMessage(gift.message, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(event: UserRelationEvent) {
        // Ignores relation events for any user other than the peer in this call. Type 3 (blocked)
        // ends the call.
        val currentProfile = userProfile ?: return
        val eventUserId = event.userId
        if (eventUserId != currentProfile.getId()) return
        when (event.type) {
            1 -> {
                userMoreViewModel.profile?.setFollow(true)
                ViewUtils.setVisible(binding.tvFollow, false)
                ViewUtils.setVisible(binding.ivFollow, true)
            }
            2 -> {
                userMoreViewModel.profile?.setFollow(false)
                ViewUtils.setVisible(binding.tvFollow, true)
                ViewUtils.setVisible(binding.ivFollow, false)
            }
            3 -> {
                val session = SessionManager.get()
                val profile = userProfile ?: return
                session.handleBlocked(profile.getId().toString())
                Toaster.showRes(R.string.dh)
                finish()
            }
        }
    }

    /**
     * Only non-VIP users whose gender is not 1 are checked. The method does nothing once the
     * activity is finishing, so no pay screen opens over a closing call.
     */
    fun startDeductCountdown() {
        if (MemberManager.get().isVip()) return
        val profile = UserManager.get()
        if (profile.profileData.value?.getGender() == 1) return
        if (isFinishing) return

        val elapsed = WalletManager.getBalance()
        if (elapsed < AgoraConfig.minBalance) {
            val agora = SessionManager.get()
            // The isDeducting flag means only one countdown and one pay screen are started per
            // low-balance episode. Repeated balance checks (timer message 1003, onCheckBalance,
            // gift code 100) return here instead of restarting the countdown.
            if (agora.isDeducting) return
            agora.isDeducting = true

            // Seconds left until the next whole call minute. For example, 125 s elapsed gives 125
            // % 60 = 5, so 60 - 5 = 55. At exactly 120 s it gives 60, a full minute.
            val nextMinute = 60 - (agora.callDuration / 1000).toInt() % 60
            countdownData = MutableLiveData(nextMinute)
            ViewUtils.setClickListener(binding.viewDeductDiamond, this)
            binding.viewDeductDiamond.startCountDown(countdownData?.value ?: 0)

            val isConnected = connected
            val targetId = callId.toString()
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
            // and cancelled. isDeducting is not cleared on this path.
            countdownData?.value = 0
            binding.viewDeductDiamond.setOnClickListener(null)
            binding.viewDeductDiamond.visibility = View.GONE
            binding.viewDeductDiamond.countDownTimer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        if (MemberManager.get().isVip()) return
        // Re-shows the countdown view when returning from another screen. Pay flows may hide it,
        // and it stays shown while deduction is still active and the balance is low.
        if (UserManager.get().profileData.value?.getGender() == 0 &&
            WalletManager.getBalance() < AgoraConfig.minBalance &&
            SessionManager.get().isDeducting
        ) {
            binding.viewDeductDiamond.visibility = View.VISIBLE
        }
    }

    /**
     * After a payment, clears the deduction state before calling startDeductCountdown again. That
     * call depends on isDeducting being false, so it re-evaluates the new balance and hides the
     * countdown if the balance is now high enough.
     */
    @Subscribe
    fun paySuccess(event: PaySuccessEvent) {
        // Dropping the reference rather than zeroing it means later ticks in onTimeTick skip the
        // decrement until a new countdown is created.
        countdownData = null
        SessionManager.get().isDeducting = false
        val countdownView = binding.viewDeductDiamond
        countdownView.setOnClickListener(null)
        countdownView.visibility = View.GONE
        countdownView.countDownTimer.cancel()
        startDeductCountdown()
    }

    /**
     * finishPending means CallFinishedEvent is posted at most once, even though finish() is called
     * from many callbacks. No event is posted when the loaded profile is the current user's own.
     */
    override fun finish() {
        if (finishPending) {
            finishPending = false
            userProfile
                ?.takeIf { it.getId() != UserManager.get().getUserId() }
                ?.let {
                    EventBus.getDefault().post(CallFinishedEvent(it))
                }
        }
        super.finish()
    }

    override fun onConnecting() {
        binding.tvTime.text = ResUtils.getString(R.string.fr)
        binding.tvTime.setTextColor(Color.parseColor("#66FFFFFF"))
        binding.flDiamond.visibility = View.VISIBLE
        binding.ivMore.visibility = View.VISIBLE
        binding.svgaAnswer.visibility = View.GONE
        binding.svgaAnswerLight.visibility = View.GONE
        binding.svgaAnswer.stopAnim()
        binding.svgaAnswerLight.stopAnim()
        binding.ivGift.visibility = View.GONE
        binding.flExtra.visibility = View.GONE
        binding.tvAnswerTip.visibility = View.GONE
    }

    /**
     * Swallows the hardware back key. Leaving the call only happens through the hang-up button,
     * which routes to onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val agora = SessionManager.get()
        // Status 3 means this screen joins the AudioCallHolder activities and clears the call
        // notification (id 14). Any other status registers this screen as a listener on the
        // notifier and the session instead. release() removes it from all three.
        if (agora.callStatus == 3) {
            AudioCallHolder.get().activities.add(this)
            val notificationManager = BaseApplication.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(14)
        } else {
            AgoraCallNotifier.get().addListener(this)
            agora.addListener(this)
        }
    }

    companion object {
        @JvmField
        var countdownData: MutableLiveData<Int>? = null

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
            val manager = BaseApplication.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(14)
        }

        @JvmStatic
        fun showCallNotification(bitmap: Bitmap) {
            val manager = BaseApplication.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = Notification.Builder(BaseApplication.getApp())
            val agora = SessionManager.get()
            // Falls back to the app name when the remote name is empty.
            val title = agora.remoteName
                .takeIf { it.isNotEmpty() }
                ?: ResUtils.getString(io.agora.rtc.R.string.app_name)
            builder.setContentTitle(title)
            builder.setSmallIcon(R.drawable.yt)
            builder.setLargeIcon(bitmap)
            val intent = Intent(BaseApplication.getApp(), AgoraAudioChatActivity::class.java)
            // The remote user id is a string. If it is not numeric, the id falls back to 0.
            intent.putExtra("id", agora.remoteUserId.toLongOrNull() ?: 0L)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From Android S onward, PendingIntent needs an explicit mutability flag, and
            // FLAG_IMMUTABLE is used there.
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
            if (agora.callStatus == 3) {
                when {
                    agora.hideRemoteName -> builder.setContentText(ResUtils.getString(R.string.tc))
                    else -> builder.setContentText(
                        ResUtils.formatString(R.string.o2, agora.remoteName)
                    )
                }
            }
            // From Android O onward, notifications need a channel. Creating the same channel again
            // has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "videochat",
                    "im",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(channel)
                builder.setChannelId("videochat")
            }
            manager.notify(14, builder.build())
        }
    }

    private val giftListener = object : GiftManager.Callback {
        override fun onGiftResult(code: Int, message: ImMessage?, bean: GiftBean?) {
            when (code) {
                0 -> {
                    if (message is CustomMessage && message.getInst() == 4 &&
                        message.getGiftBean()?.getData() != null
                    ) {
                        handleGiftMessage(message, true)
                        ImManager.insertMessage(message)
                        val giftId = message.getGiftBean()?.getData()?.getId() ?: 0
                        val seconds = SessionManager.get().callDuration / 1000L
                        StatReporter.reportEvent(
                            "c000_audio_call_gift_sent",
                            "1",
                            contentId = giftId.toString(),
                            duration = seconds.toString(),
                            userId = callId.toString()
                        )
                    }
                }
                1 -> {
                    binding.viewDeductDiamond.visibility = View.GONE
                    BuyDialogActivity.start(
                        this@AgoraAudioChatActivity,
                        "30",
                        fromChat = false,
                        userId = callId.toString()
                    )
                }
                2 -> {
                    GiftManager.loadGifts()
                    Toaster.showRes(R.string.ld)
                }
                // Code 100 from the gift flow triggers a balance re-check for deduction.
                100 -> startDeductCountdown()
            }
        }
    }

    private object ToastOnSuccess : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            Toaster.showRes(R.string.kv)
        }
    }

    private object ToastOnFailure : (Int, String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            Toaster.showRes(R.string.kt)
        }
    }

    private object ToastOnCancel : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            Toaster.showRes(R.string.a1i)
        }
    }

    private object ToastOnTimeout : (Int, String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            Toaster.showRes(R.string.a1h)
        }
    }
}
