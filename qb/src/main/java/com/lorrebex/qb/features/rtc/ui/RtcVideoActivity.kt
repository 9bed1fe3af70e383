/*
 * Runs the video-call screen. It reacts to call-state hooks inherited from RtcCommonActivity:
 * ringing, connecting, hang-up and the connected layout. It also routes every control tap through
 * one onClick, shows chat and gift overlays, and places video in flVideo and flVideoSmall through
 * RtcCallManager. Call data such as peer, call info and chat messages comes from RtcCallManager,
 * not from the activity. Several mutable flags (controlsHidden, idleState, chatPinned,
 * keyboardShown, chatVisibleFlag) are shared between click handlers, the keyboard listener and
 * uiHandler's delayed messages, and together they decide when the chat panel hides. finish
 * detaches the video views before the activity goes away.
 */
package com.lorrebex.qb.features.rtc.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.lorrebex.beauty.api.BeautyManager
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.KeyboardListener
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.applyPressEffect
import com.lorrebex.libs.utils.dp2px
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.libs.utils.singleClick
import com.lorrebex.libs.utils.viewRoundRadius
import com.lorrebex.qb.R
import com.lorrebex.qb.applyNameStyle
import com.lorrebex.qb.databinding.ActivityRtcVideoBinding
import com.lorrebex.qb.features.rtc.ChatMessage
import com.lorrebex.qb.features.rtc.RechargeDialog
import com.lorrebex.qb.features.rtc.RtcCallException
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.RtcReporter
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.showAge
import com.lorrebex.qb.util.PendantHelper
import com.lorrebex.rtm.message.bean.custom.CustomMessage
import com.lorrebex.rtm.message.bean.custom.RtcIm
import logging.AppLogger
import ui.TextColorUtils

/**
 * Implements View.OnClickListener, but each view is wired through singleClick in initView, and
 * that calls onClick with the view itself.
 */
class RtcVideoActivity : RtcCommonActivity<ActivityRtcVideoBinding>(), View.OnClickListener {

    /**
     * Every intent built here carries FLAG_ACTIVITY_NEW_TASK, so start works from a non-activity
     * context, plus the reorder and clear-top flags.
     */
    companion object RtcVideoActivityLauncher {

        public fun createIntent(context: Context): Intent {
            val intent = Intent(context, RtcVideoActivity::class.java)

            intent.run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }

        public fun createIntentWithFlag(context: Context): Intent {
            // Same intent and flags as createIntent, with the extra "flag" set to true.
            return createIntent(context).putExtra("flag",true)

        }



        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun startWithFlag(context: Context) {
            context.startActivity(createIntentWithFlag(context))
        }
    }

    /**
     * Built on first access. LazyThreadSafetyMode.NONE skips locking, so it must only be read from
     * a single thread. The rotation ends at 359 rather than 360 so the last frame of each infinite
     * repeat differs from the 0° first frame.
     */
    private val loadingAnimator by lazy(LazyThreadSafetyMode.NONE) {

        ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 359f).apply {
            duration = 2000 // 动画持续时间，单位为毫秒
            repeatCount = ObjectAnimator.INFINITE // 无限循环
            interpolator = LinearInterpolator() // 线性插值器，使旋转匀速
        }
    }

    fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * Scoped to this activity; provideViewModel hands the same instance to the base class.
     */
    val viewModel: RtcVideoViewModel by viewModels()

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Ringing and accepted calls are redirected to their own layouts before the connecting layout
     * is drawn. An accepted call reuses the hang-up layout.
     */
    override fun onCallConnecting() {
        if (RtcCallManager.isRinging()) {
            showRingingState()
            return
        }

        if (RtcCallManager.isAccepted()) {
            onCallHangUp()
            return
        }

        // A vertical bias of 0.62 places the state block slightly below centre, where 0.5 would
        // centre it.
        setStateBias(0.62f)
        binding.run {
            ivLoading.setVisible(true)

            // Guarded because starting a running ObjectAnimator again restarts it from 0°, which
            // would make the spinner jump.
            if (!loadingAnimator.isRunning) loadingAnimator.start()

            RtcCallManager.attachVideo(flVideo,false)
            tvState.text = getString(R.string.rtc_tips_state3)
            llState.setVisible(true)
            rvGiftShowList.setVisible(false)
            tvTime.setVisible(false)
            ivGift.setVisible(false)
            // goneEndMargin applies only while the view ivSpeaker is end-constrained to is GONE.
            // Here the gift icon is hidden, so 16dp is used, against 8dp in the connected layout.
            ivSpeaker.updateLayoutParams<ConstraintLayout.LayoutParams> {
                goneEndMargin = dp2px(16f).toInt()
            }
        }
    }

    /**
     * Shows the spinner and a hang-up text, unless the call is still ringing.
     */
    override fun onCallHangUp() {
        if (RtcCallManager.isRinging()) {
            showRingingState()
            return
        }

        if (!loadingAnimator.isRunning) loadingAnimator.start()
        setStateBias(0.62f)
        binding.run {
            ivLoading.setVisible(true)

            // Both branches call attachVideo(flVideoSmall, false): when the call is accepted,
            // hideSmallVideo's guard lets the call through.
            if (RtcCallManager.isAccepted()) {
                hideSmallVideo()
            } else {

                RtcCallManager.attachVideo(flVideoSmall, false)

            }

            if (RtcCallManager.callInfo().rtcType == 2) {
                RtcCallManager.attachVideo(flVideo, true)
            }

            // state6 text for an accepted call, state5 otherwise.
            tvState.text = if (RtcCallManager.isAccepted()) getString(R.string.rtc_tips_state6) else getString(
                R.string.rtc_tips_state5)
            llState.setVisible(true)
            rvGiftShowList.setVisible(false)
            tvTime.setVisible(false)
            ivGift.setVisible(false)
        }
    }

    override fun onCallCancelled() {
        UserProfileActivity.start(
            this, 1,
            uid = RtcCallManager.peer().userId()
        )
    }


    /**
     * Returns false only for rtcType 2 while a recharge dialog is showing. In every other case the
     * low-balance tip stays enabled.
     */
    override fun isLowBalanceTipEnabled(): Boolean {
        if (RtcCallManager.callInfo().rtcType == 2) {

            if (rechargeDialog?.isShowing == true) {
                return false;
            }
        }

        return true
    }


    /**
     * Switches to the connected layout once super has run. It stops the spinner, attaches
     * flVideoSmall with false and flVideo with true, shows gift, timer and gift list, resets the
     * controls to visible, and prepares the chat overlay when chat is enabled.
     */
    override fun updateGiftIcon() {
        super.updateGiftIcon()
        loadingAnimator.cancel()
        RtcCallManager.run {
            binding.flVideoSmall.run {
                attachVideo(this, false)
            }
            binding.flVideo.run {
                attachVideo(this, true)
            }

            binding.root.setBackgroundDrawable(null)
        }

        binding.run {
            llState.setVisible(false)
            rvGiftShowList.setVisible(true)
            tvTime.setVisible(true)
            ivGift.setVisible(true)
            ivSpeaker.updateLayoutParams<ConstraintLayout.LayoutParams> {
                goneEndMargin = dp2px(8f).toInt()
            }
        }

        // Reset before updateControlsVisibility so the connected layout always starts with every
        // control shown.
        controlsHidden = false
        updateControlsVisibility()

        // With chat disabled, no keyboard listener is registered and the keyboard button stays
        // hidden.
        if (!RtcCallManager.chatState().isEnabled()) {
            binding.ivKeyboard.visibility = View.GONE
        } else {
            observeKeyboardVisibility()

            binding.ivKeyboard.visibility = View.VISIBLE

            val datas = RtcCallManager.chatState().messages()
            // Tips are added only when no message of that type exists yet. If this method runs
            // again, the "-3" and "-4" entries are not duplicated.
            val tip1Cnt = datas.count { m -> m.type() == "-3" }
            if (tip1Cnt == 0) {
                val data = ChatMessage(
                    "-3", true, getString(R.string.chat_tip1),
                    false,
                    false,
                    ""
                )

                RtcCallManager.chatState().messages().add(data)
            }

            val tip2Cnt = datas.count { m -> m.type() == "-4" }
            if (tip2Cnt == 0) {

                // The price is truncated by toInt, so a callPrice of 12.9 is shown as 12.
                var info = this.getString(
                    R.string.chat_tip2,
                    RtcCallManager.peer().callPrice()
                        .toInt()
                );
                val data = ChatMessage(
                    "-4", true, info,
                    false,
                    false,
                    ""
                )

                RtcCallManager.chatState().messages().add(data)
            }


            binding.chatView.setData(datas)

            // Any touch marks the list busy (idleState 1). Release sets idleState 2 and restarts a
            // 5 s what-2 timer, so the panel can only auto-hide 5 s after the last touch.
            // Returning false leaves scrolling to chatView.
            binding.chatView.setOnTouchListener { v, event ->
                idleState = 1
                if (event.action == MotionEvent.ACTION_UP) {
                    idleState = 2
                    uiHandler.removeMessages(2)
                    uiHandler.sendEmptyMessageDelayed(2, 5 * 1000)

                }

                return@setOnTouchListener false
            }

            // Restores translation mode kept in the shared chat state, for example after this
            // screen is recreated.
            if (RtcCallManager.chatState().isTranslateOn()) {
                binding.chatView.setTranslateMode(true)
                binding.inputView.setTranslatorSelected(true)
            }
        }

        // Each duration value is treated as seconds: it is multiplied by 1000 for formatDuration
        // and subtracted from 30 for the recharge tip. At 12 the tip is formatted with 18.
        RtcCallManager.callInfo().duration().observe(this, Observer {
            binding.tvTime.text = DateUtil.formatDuration(it * 1000L)

            binding.tvRechargeTip.text = getString(R.string.rtc_tips_rechargeTip, 30 - it)
        })
    }

    /**
     * Taps are ignored while finishing or when no call is active. An open keyboard is closed
     * first. Then, if the gift panel is gone, an open beauty panel is closed. Either case consumes
     * the tap, so the tapped control only acts when neither overlay is dismissed.
     */
    override fun onClick(view: View?) {

        if (isFinishing) return
        if (!RtcCallManager.isCalling()) return
        AppLogger.d(
            "RtcXXX",
            "${binding.inputView.visibility} keyboardShow=${keyboardShown} ${binding.beautyView.visibility} ${binding.flShowGift.visibility} ${view?.id}"
        )

        if (binding.inputView.visibility == View.VISIBLE && keyboardShown) {
            hideKeyboard()
            return
        }

        if (binding.beautyView.visibility == View.VISIBLE && binding.flShowGift.visibility == View.GONE) {
            binding.beautyView.visibility = View.GONE
            return
        }


        when (view) {
            binding.flVideo -> {
                if (binding.inputView.visibility == View.VISIBLE && keyboardShown) {
                    hideKeyboard()
                    return
                }
                // Tapping the video toggles all controls on and off.
                controlsHidden = !controlsHidden
                updateControlsVisibility()
            }

            binding.ivFloat -> {

                AnalyticsManager.reportFloatClick("2")

                // Both the float button and the info block go to exitOrConfirm, with false and
                // true respectively.
                exitOrConfirm(false)
            }

            binding.llInfo -> {
                exitOrConfirm(true)

            }

            binding.ivEnd -> {
                // A ringing call is only hung up; the analytics and endCall path below is skipped.
                if (RtcCallManager.isRinging()) {

                    RtcCallManager.hangUp()
                } else {
                    // Analytics run inside try. A thrown RtcCallException is swallowed, and
                    // finally always calls endCall(true, 0), so the call ends even if a read while
                    // reporting fails.
                    try {

                        if (LoginUserManager.gender == 0 && RtcCallManager.callInfo().state == 1) {
                            AnalyticsManager.reportCallAction("2", "2")
                        }

                        if (LoginUserManager.gender == 0) {
                            // reportHangUp gets "1" when gender is 0 and "2" otherwise. Peer id is
                            // passed as a string.
                            AnalyticsManager.reportHangUp(
                                _isFemale = "1",
                                _type = "2",
                                RtcCallManager.peer().userId().toString()
                            )
                        } else {
                            AnalyticsManager.reportHangUp(
                                _isFemale = "2",
                                _type = "2",
                                RtcCallManager.peer().userId().toString()
                            )
                        }

                        if (LoginUserManager.gender == 0 && RtcCallManager.callInfo().from == "speed_call" && RtcCallManager.callInfo()
                                .state == 1
                        ) {
                            AnalyticsManager.reportSpeedCallHangUp()
                        }

                        // Short-call report at state 3 with duration up to 10: a duration of 10
                        // reports, 11 does not.
                        if (RtcCallManager.callInfo().state == 3 && RtcCallManager.callInfo()
                                .duration <= 10
                        ) {
                            AnalyticsManager.reportShortCall()
                        }

                        if (RtcCallManager.callInfo().state == 3 && RtcCallManager.callInfo()
                                .from == "speed_call"
                        ) {
                            AnalyticsManager.reportSpeedCallEnd(
                                if (LoginUserManager.gender == 0) "1" else "2",
                                RtcCallManager.peer().userId().toString()
                            )
                        }
                    } catch (t: RtcCallException) {

                    } finally {
                        RtcCallManager.endCall(true, 0)
                    }

                }
            }

            binding.ivBeauty -> {

                binding.beautyView.setVisible(true)
            }

            // Forwarded to flVideo, so tapping the chat area goes through the same onClick branch
            // as tapping the video.
            binding.flChat -> {
                binding.flVideo.performClick()
            }

            binding.ivCamera -> {

                AnalyticsManager.reportSwitchCamera("2")

                RtcCallManager.switchCamera()
            }

            binding.ivSpeaker -> {
                // The icon is refreshed after toggling because updateSpeakerIcon reads useSpeaker
                // back from callInfo.
                RtcCallManager.toggleSpeaker()
                updateSpeakerIcon()
            }

            binding.ivKeyboard -> {

                // flChat is made visible before the keyboard opens. The keyboard listener then
                // shows and positions inputView.
                binding.flChat.visibility = View.VISIBLE
                binding.inputView.showKeyboard()
            }

            binding.llRechargeTip -> {

                PayInManager.openGemsDialog(
                    this,
                    56,
                    RtcCallManager.peer().userId().toString()
                )

            }
        }
    }

    /**
     * Sets the state block's vertical bias and reapplies the rtc_state_text colour to tvState.
     */
    private fun setStateBias(bias: Float) {
        binding.llState.updateLayoutParams<ConstraintLayout.LayoutParams> {
            verticalBias = bias
        }
        TextColorUtils.applyTextColor(binding.tvState, R.color.rtc_state_text)
    }

    /**
     * Does nothing unless the call is accepted or ringing; otherwise it attaches flVideoSmall with
     * false.
     */
    private fun hideSmallVideo() {
        if (!RtcCallManager.isAccepted() && !RtcCallManager.isRinging()) return
        RtcCallManager.attachVideo(binding.flVideoSmall,false)
    }

    /**
     * keyboardShown mirrors the listener. When the keyboard is open, inputView sits on the
     * keyboard (bottomMargin = its height) and the chat list 64dp above it. For example, a 800px
     * keyboard at density 3 gives 800 + 192 = 992px. The auto-hide timer and gift list are
     * suspended meanwhile. Closing restores the 88dp margin, unpins the chat and starts a fresh 15
     * s auto-hide.
     */
    private fun observeKeyboardVisibility() {
        setKeyboardListener(object : KeyboardListener() {
            override fun onKeyboardChanged(isVisible: Boolean, viewHeight: Int) {
                keyboardShown = isVisible
                if (isVisible) {
                    binding.inputView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = viewHeight
                    }
                    binding.inputView.visibility = View.VISIBLE

                    binding.llChat.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = viewHeight + dp2px(64f).toInt()
                    }

                    this@RtcVideoActivity.uiHandler.removeMessages(1)
                    binding.rvGiftShowList.visibility = View.GONE
                } else {
                    binding.llChat.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = dp2px(88f).toInt()
                    }
                    binding.inputView.visibility = View.GONE
                    this@RtcVideoActivity.chatPinned = false
                    this@RtcVideoActivity.uiHandler.sendEmptyMessageDelayed(1, 15 * 1000)
                    binding.rvGiftShowList.visibility = View.VISIBLE

                }
            }
        })
    }

    /**
     * Appends only. Unlike showChatMessage, it does not scroll, show the panel or touch the
     * timers.
     */
    fun addChatMessage(message: ChatMessage) {

        binding.chatView.appendMessage(message)
    }

    /**
     * Binds peer profile, gift, diamond and beauty views and registers click and event observers,
     * all before super.initView. The ringing check runs last, so its layout is the final one
     * applied here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        binding.ivEnd.applyPressEffect()

        RtcCallManager.run {
            // One resolved URL feeds both the circular avatar and the centre-cropped background.
            val avatarUrl = AvatarUrls.fullUrl(peer().avatar())

            binding.ivAvatar.setPendant(PendantHelper.parse(peer().pendant()))

            Glide.with(this@RtcVideoActivity).load(avatarUrl).circleCrop()
                .placeholder(R.drawable.placeholder_avatar).into(binding.ivAvatar)

            Glide.with(this@RtcVideoActivity).load(avatarUrl).centerCrop()
                .placeholder(R.drawable.placeholder_avatar).into(binding.ivBg)

            binding.tvName.text = peer().nickname()
            binding.tvName.applyNameStyle(peer().vipLevel(), peer().nobleLevel(), showIcon = true)

            binding.tvAge.showAge(peer().age())


            binding.flVideoSmall.viewRoundRadius(16f)


            binding.llDiamond.viewRoundRadius(20f)

            bindGiftViews(
                binding.ivGift,
                binding.svgaGiftTip, binding.rvGiftShowList, binding.flShowGift
            )

            bindDiamond(binding.llDiamond, binding.ivDiamond, binding.tvDiamond)

            updateSpeakerIcon()

            binding.beautyView.bindDataFactory(BeautyManager.dataFactory())

            binding.chatView.setOnTouchListener { v, event ->

                idleState = 1
                if (event.action == MotionEvent.ACTION_UP) {
                    idleState = 2
                    uiHandler.removeMessages(2)
                    uiHandler.sendEmptyMessageDelayed(2, 5 * 1000)

                }

                return@setOnTouchListener false
            }

            // Only for rtcType 2: each event-38 emission builds and shows a new RechargeDialog
            // whose first callback opens the gems dialog. The field keeps the latest dialog for
            // isLowBalanceTipEnabled and onDestroy. The recharge tip is shown and reported once
            // here.
            if (callInfo().rtcType == 2) {

                EventBus.event<Any?>(38).observe(this@RtcVideoActivity) {
                    rechargeDialog = RechargeDialog(
                        this@RtcVideoActivity,
                        {

                            PayInManager.openGemsDialog(
                                this@RtcVideoActivity,
                                56,
                                peer().userId().toString()
                            )
                        },
                        {

                        }
                    )

                    rechargeDialog?.show()
                }

                binding.llRechargeTip.setVisible(true)
                AnalyticsManager.reportRechargeTipShow()
            } else {
                binding.llRechargeTip.setVisible(false)
            }


            binding.flVideo.singleClick {
                onClick(binding.flVideo)
            }
            binding.ivFloat.singleClick {
                onClick(binding.ivFloat)
            }

            binding.llInfo.singleClick {
                onClick(binding.llInfo)
            }

            binding.ivEnd.singleClick {
                onClick(binding.ivEnd)
            }

            binding.ivBeauty.singleClick {
                onClick(binding.ivBeauty)
            }

            binding.flChat.singleClick {
                onClick(binding.flChat)
            }

            binding.ivCamera.singleClick {
                onClick(binding.ivCamera)
            }

            binding.ivSpeaker.singleClick {
                onClick(binding.ivSpeaker)
            }

            binding.ivKeyboard.singleClick {
                onClick(binding.ivKeyboard)
            }

            binding.llRechargeTip.singleClick {
                onClick(binding.llRechargeTip)
            }

            // Only a CustomMessage whose content is an RtcIm is handled. "language" updates
            // translation and "message" appends a chat line using msgId as type; isSelf compares
            // senderId with the logged-in user id as a string. Other actions are ignored.
            EventBus.event<Any?>(34).observe(this@RtcVideoActivity,
                { message ->
                    if (message is CustomMessage) {
                        if (message.content() is RtcIm) {
                            val message2 = message.content() as RtcIm
                            if (message2.action() == "language") {
                                showLanguageTip(message2.data())
                            } else if (message2.action() == "message") {
                                showChatMessage(
                                    message.msgId(),
                                    message.senderId() == LoginUserManager.userId.toString(),
                                    message2.data()
                                )
                            }
                        }
                    }
                })

            // Event 53 switches to the ringing layout regardless of payload.
            EventBus.event<Any?>(53)
                .observe(
                    this@RtcVideoActivity,
                    {
                        showRingingState()
                    })
        }

        super.initView(savedInstanceState)

        if (RtcCallManager.isRinging()) {
            showRingingState()

        }
    }

    /**
     * Stops and hides the spinner, shows the ringing text, then lets hideSmallVideo reattach the
     * small container.
     */
    private fun showRingingState() {
        loadingAnimator.cancel()
        binding.ivLoading.setVisible(false)
        setStateBias(0.62f)
        binding.tvState.setText(R.string.rtc_tips_state2)
        binding.llState.setVisible(true)

        hideSmallVideo()
    }

    /**
     * True after a video tap has hidden the controls; read by the chat methods to decide whether
     * flChat may show.
     */
    private var controlsHidden = false
    /**
     * 0 = chat list untouched, 1 = finger down, 2 = released and waiting for the what-2 message,
     * which resets it to 0.
     */
    private var idleState = 0
    /**
     * Cleared whenever controls hide. Set by showChatMessage when a message arrives while hidden,
     * so updateControlsVisibility reopens flChat on the next show.
     */
    private var chatVisibleFlag = true

    /**
     * The most recent dialog from event 38; null until one is built.
     */
    private var rechargeDialog: RechargeDialog? = null

    /**
     * Set by the what-1 timeout and cleared by new chat activity or a closed keyboard. The what-2
     * handler hides flChat only when it is true, so after a touch the panel closes only if 15 s of
     * inactivity had already passed.
     */
    private var chatPinned = false
    private var keyboardShown = false


    // what 1: chat panel auto-hide timeout; what 2: delay after the chat list was touched
    private val uiHandler: Handler =
        object : Handler(Looper.getMainLooper()) {

            // Bound to the main looper, so the view changes below run on the UI thread.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // For example, 15 s after a message with no touch and no keyboard, flChat goes
                    // GONE. The chat is pinned even when hiding was skipped, so a later touch
                    // release can hide it.
                    1 -> {
                        if (idleState == 0 && !keyboardShown) {
                            binding.flChat.visibility = View.GONE
                        }
                        chatPinned = true
                    }

                    2 -> {
                        // Skipped if a new touch began in the 5 s window, because idleState would
                        // then be 1.
                        if (idleState == 2) {
                            idleState = 0
                            binding.chatView.scrollToBottom()

                            if (chatPinned && !keyboardShown) {
                                binding.flChat.visibility = View.GONE
                            }

                        }
                    }
                }
            }


        }


    /**
     * Updates the shared translate flag and chat view mode. Unlike showLanguageTip, it leaves the
     * input view's translator selection unchanged.
     */
    fun updateChatLanguage(supportChinese: Boolean) {
        RtcCallManager.chatState().setTranslateOn(supportChinese)


        binding.chatView.setTranslateMode(supportChinese)
    }


    /**
     * With the keyboard open, a video click closes it through onClick. Otherwise the keyboard
     * opens only when isChineseInput is true and _isChinese is false; isChineseInput false also
     * clicks the video, and both true does nothing.
     */
    private fun handleKeyboardToggle(isChineseInput: Boolean, _isChinese: Boolean) {
        if (keyboardShown) {
            binding.flVideo.performClick()
        } else {
            if (isChineseInput) {
                if (!_isChinese) {
                    binding.inputView.showKeyboard()
                }
            } else {
                binding.flVideo.performClick()
            }
        }
    }

    /**
     * Reveals the chat panel when controls are visible and restarts the 15 s auto-hide unless
     * typing. Translation turns on only when the received language differs from
     * ScreenUtils.systemLanguage(), so receiving the same value as the system language turns it
     * off.
     */
    fun showLanguageTip(receiveLanguage: String) {
        if (!controlsHidden) {
            binding.flChat.visibility = View.VISIBLE
        }

        if (!keyboardShown) {
            chatPinned = false
            uiHandler.removeMessages(1)
            uiHandler.sendEmptyMessageDelayed(1, 15 * 1000)
        }

        var systemLanguage = ScreenUtils.systemLanguage();

        AppLogger.d("RTC", "receiveLanguage:${receiveLanguage} SystemLanguage:${systemLanguage}");

        // The same boolean drives the chat state, the input selector and the chat view, keeping
        // the three consistent.
        var isChineseInput = systemLanguage != receiveLanguage;


        RtcCallManager.chatState().setTranslateOn(isChineseInput)
        binding.inputView.setTranslatorSelected(isChineseInput)
        binding.chatView.setTranslateMode(isChineseInput)
    }

    /**
     * With controls visible, the panel is shown and the 15 s auto-hide restarted unless the
     * keyboard is open. With controls hidden, only chatVisibleFlag is set. The message is appended
     * and scrolled into view either way.
     */
    fun showChatMessage(type: String, isSelf: Boolean, content: String) {
        if (!controlsHidden) {
            binding.flChat.visibility = View.VISIBLE

            if (!keyboardShown) {
                chatPinned = false
                uiHandler.removeMessages(1)
                uiHandler.sendEmptyMessageDelayed(1, 15 * 1000)
            }

        } else {
            chatVisibleFlag = true;
        }

        val data = ChatMessage(
            type, isSelf, content,
            false,

            false,
            ""
        )
        binding.chatView.appendMessage(data)
        binding.chatView.scrollToBottom()


        // The callback given to RtcReporter.translate removes this same message object from the
        // chat view when invoked.
        RtcReporter.translate(data) {
            binding.chatView.removeMessage(data)
        }


    }

    /**
     * Hiding turns everything off and clears chatVisibleFlag. ivEnd becomes INVISIBLE rather than
     * GONE, so it keeps its layout space and views constrained to it do not shift. Showing
     * restores the base controls. Gift, timer, keyboard and the chat panel (with a new 15 s timer)
     * return only when state is 3, the last two also needing chat enabled.
     */
    private fun updateControlsVisibility() {

        if (controlsHidden) {
            chatVisibleFlag = false;
            binding.tvTime.visibility = View.GONE
            binding.llInfo.visibility = View.GONE
            binding.ivCamera.visibility = View.GONE
            binding.ivSpeaker.visibility = View.GONE
            binding.ivEnd.visibility = View.INVISIBLE
            binding.ivGift.visibility = View.GONE
            binding.ivBeauty.visibility = View.GONE
            binding.ivKeyboard.visibility = View.GONE
            binding.flChat.visibility = View.GONE
            binding.ivFloat.visibility = View.GONE
            binding.svgaGiftTip.visibility = View.GONE

        } else {
            binding.ivSpeaker.visibility = View.VISIBLE
            binding.ivEnd.visibility = View.VISIBLE
            binding.ivBeauty.visibility = View.VISIBLE
            binding.llInfo.visibility = View.VISIBLE
            binding.ivFloat.visibility = View.VISIBLE
            binding.ivCamera.visibility = View.VISIBLE
            if (RtcCallManager.callInfo()
                    .state == 3
            ) {
                binding.ivGift.visibility = View.VISIBLE
                binding.svgaGiftTip.visibility = View.VISIBLE
                binding.tvTime.visibility = View.VISIBLE


                if (RtcCallManager.chatState().isEnabled()) {
                    binding.ivKeyboard.visibility = View.VISIBLE
                    if (chatVisibleFlag) {
                        binding.flChat.visibility = View.VISIBLE
                        uiHandler.removeMessages(1)
                        uiHandler.sendEmptyMessageDelayed(1, 15 * 1000)
                    }

                }

            }



        }

    }

    /**
     * Picks the icon from callInfo().useSpeaker. At state 1, with gender 0 and the speaker on, it
     * also reports a call action. Because initView calls this too, the report can fire at setup as
     * well as on toggle.
     */
    private fun updateSpeakerIcon() {
        binding.ivSpeaker.setImageResource(
            if (RtcCallManager.callInfo()
                    .useSpeaker
            ) R.drawable.ic_speaker_on else R.drawable.ic_speaker_off
        )
        if (RtcCallManager.callInfo()
                .state == 1
        ) {

            if (LoginUserManager.gender == 0 && RtcCallManager.callInfo()
                    .useSpeaker
            ) {
                AnalyticsManager.reportCallAction("1", "2")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate, so the window blocks screenshots and screen
        // recording from the start.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Pending what-1 and what-2 messages are removed so the handler cannot touch binding after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        loadingAnimator.cancel()
        rechargeDialog?.dismiss()

        uiHandler.removeMessages(1)
        uiHandler.removeMessages(2)



    }

    /**
     * For the first child of each video container, a MutableContextWrapper is repointed to the
     * application context before the views are removed. The video views then no longer hold this
     * activity as their context once it finishes.
     */
    override fun finish() {
        if (binding.flVideo.childCount > 0) {
            val view: View = binding.flVideo.getChildAt(0)
            if (view.context is MutableContextWrapper) {
                (view.context as MutableContextWrapper).baseContext =
                    AppContextHolder.appContext()
            }
            binding.flVideo.removeAllViews()
        }

        if (binding.flVideoSmall.childCount > 0) {
            val view: View = binding.flVideoSmall.getChildAt(0)
            if (view.context is MutableContextWrapper) {
                (view.context as MutableContextWrapper).baseContext =
                    AppContextHolder.appContext()
            }
            binding.flVideoSmall.removeAllViews()
        }

        super.finish()
    }

}
