/*
 * Shows the waiting screen for a call that has not yet connected. It fills in the other party's
 * info from the active session if there is one, and otherwise from the call manager's stored
 * state. It closes at once when neither source has anything. Event-bus keys 7, 8 and 42 drive what
 * happens next: state 2 marks the call connected, state 3 opens the voice or video screen, and the
 * end and close events finish the screen. A 60-unit countdown ends the call if it runs out. Every
 * exit goes through finish, which releases RtcScreenManager.
 */
package com.lorrebex.qb.features.rtc.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.AvatarUrlResolver
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.TextStyles
import com.lorrebex.qb.databinding.ActivityRtcWaitingBinding
import com.lorrebex.qb.features.rtc.CallCallEnd
import com.lorrebex.qb.features.rtc.CallState
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.RtcScreenManager
import com.lorrebex.qb.features.rtc.RtcTimer
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import logging.AppLogger
import transform.BackgroundTransformation

/**
 * 通话等待界面。
 */
class RtcWaitingActivity :
    BaseActivity<ActivityRtcWaitingBinding>(),
    View.OnClickListener {

    /**
     * The countdown is only started when a session exists, and onDestroy cancels it so this
     * callback cannot fire after the screen is gone.
     */
    @JvmField
    val countdown = RtcTimer {
        AppLogger.log("RTC", "超时")
        // Ends the call before closing, so a timeout never leaves a call running behind a closed
        // screen.
        RtcCallManager.endCall(true, true)
        finish()
    }

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The screen closes only when both are missing: no call in progress and no session.
        if (!RtcCallManager.isInCall() && RtcCallManager.currentSession() == null) {
            finish()
            return
        }

        // 观察通话状态变化
        EventBus.on<Int>(7).observe(this) { state ->
            when (state) {
                // 已接通
                2 -> {
                    binding.tvTip.text = getString(R.string.call_tip_connected)
                    // 清除 session 标记
                    if (RtcCallManager.currentSession() != null) {
                        // Once the session is cleared, hasActiveCall() returns false, so a later
                        // hang-up takes the pendingCallConfig branch in onClick.
                        RtcCallManager.clearSession()
                    }
                    // 通话已接听，上报
                    if (RtcCallManager.callConfig().role == 1) {
                        val callId = RtcCallManager.currentCallId()
                        val isVoice = RtcCallManager.callConfig().callType == 0
                        // Sent only for role 1. The type argument is "2" for callType 0 and "1"
                        // otherwise.
                        AnalyticsManager.reportCallConnected(callId, if (isVoice) "2" else "1")
                    }
                }
                // 开始通话
                3 -> {
                    // 跳转到对应的通话界面
                    if (RtcCallManager.callConfig().callType != 0) {
                        // Any callType other than 0 is treated as video, and 0 as voice.
                        RtcVideoActivity.start(this@RtcWaitingActivity)
                        // 埋点上报
                        val callId = RtcCallManager.currentCallId()
                        if (RtcCallManager.callConfig().role == 1) {
                            AnalyticsManager.reportIncomingCall(callId, "1")
                        } else {
                            AnalyticsManager.reportOutgoingCall(callId, "1")
                        }
                    } else {
                        RtcVoiceActivity.startActivity(this@RtcWaitingActivity)
                        val callId = RtcCallManager.currentCallId()
                        if (RtcCallManager.callConfig().role == 1) {
                            AnalyticsManager.reportIncomingCall(callId, "2")
                        } else {
                            AnalyticsManager.reportOutgoingCall(callId, "2")
                        }
                    }
                    // Finishing after the next screen starts keeps the waiting screen from staying
                    // in the back stack.
                    finish()
                }
            }
        }

        // 观察通话结束：未登录或没有活跃 session 时关闭
        EventBus.on<CallCallEnd>(8).observe(this) {
            // A user id of 0 closes the screen whether or not a session is still present.
            if (LoginUserManager.userId() == 0) {
                finish()
                return@observe
            }
            // When a session is present, the end event leaves the screen open.
            if (RtcCallManager.currentSession() == null) {
                finish()
            }
        }

        // 观察关闭事件
        EventBus.on<Unit>(42).observe(this) {
            finish()
        }

        // 状态初始化：优先查活跃 session
        if (hasActiveCall()) {
            // 启动超时倒计时并显示对方信息
            countdown.start(60)
            // The not-null assertion relies on the hasActiveCall() check made just above.
            val session = RtcCallManager.currentSession()!!
            val info = session.userInfo()
            // A null age becomes 0, which bindCallerInfo shows as an empty age badge.
            bindCallerInfo(
                avatar = AvatarUrlResolver.resolve(info),
                nickname = info.nickname(),
                gender = info.gender(),
                vip = info.vip(),
                age = info.age() ?: 0,
                genderColor = info.genderColor(),
                verifyState = info.verifyState()
            )
            binding.tvTip.text = getString(R.string.call_tip_waiting)
        } else {
            val state = RtcCallManager.callState()
            // An empty state means there is nothing to show, so the call is ended with status 0
            // and the screen closes.
            if (state == CallState.empty()) {
                RtcCallManager.endCallWithStatus(true, 0)
                finish()
                return
            }
            bindCallerInfo(
                avatar = state.avatar(),
                nickname = state.nickname(),
                gender = state.gender(),
                vip = state.vip(),
                age = state.age(),
                genderColor = state.genderColor(),
                verifyState = state.verifyState()
            )
            // The tip text is set only for config states 2 and 1. Any other state keeps the
            // layout's default text.
            if (RtcCallManager.callConfig().state == 2) {
                binding.tvTip.text = getString(R.string.call_tip_connected)
            } else if (RtcCallManager.callConfig().state == 1) {
                binding.tvTip.text = getString(R.string.call_tip_waiting)
            }
        }

        val ivHangup = binding.ivHangup
        // The fast-click guard sits here rather than in onClick, so a direct onClick call is not
        // throttled.
        ivHangup.setOnClickListener {
            // 防止重复点击
            if (!ViewUtils.isFastClick()) {
                onClick(ivHangup)
            }
        }
    }

    /**
     * 是否有活跃通话：session 非空即有。
     */
    fun hasActiveCall(): Boolean {
        return RtcCallManager.currentSession() != null
    }

    /**
     * Loads the same avatar twice: once through BackgroundTransformation as the page background,
     * and once plain into ivAvatar. The age badge uses genderColor 0 for the blue style and any
     * other value for pink. For example, age 23 with genderColor 1 shows "23" in #C4286D on
     * bg_age_pink.
     */
    fun bindCallerInfo(
        avatar: String?,
        nickname: String?,
        gender: Int,
        vip: Boolean,
        age: Int,
        genderColor: Int,
        verifyState: Int
    ) {
        // The first load sets the transformed avatar as the page background. onLoadCleared does
        // nothing, so the last background stays in place when the request is cleared.
        Glide.with(this)
            .load(avatar)
            .centerCrop()
            .transform(BackgroundTransformation())
            .placeholder(R.drawable.default_avatar)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.main.background = resource
                }
            })

        ViewUtils.show(binding.tvTip)

        Glide.with(this)
            .load(avatar)
            .centerCrop()
            .placeholder(R.drawable.default_avatar)
            .into(binding.ivAvatar)

        binding.tvName.text = nickname
        // 昵称样式
        TextStyles.setNameStyle(binding.tvName, gender, vip)
        // 年龄：有值时显示数字，按 genderColor 着色
        if (age > 0) {
            // String.format uses the default locale, so the digits follow the device locale.
            binding.tvAge.text = "%d".format(age)
            binding.tvAge.setTextColor(
                Color.parseColor(if (genderColor == 0) "#4A6DB0" else "#C4286D")
            )
            binding.tvAge.setBackgroundResource(
                if (genderColor == 0) R.drawable.bg_age_blue else R.drawable.bg_age_pink
            )
        } else {
            // An age of 0 or less leaves the text blank and switches to the "empty" badge
            // background of the same colour.
            binding.tvAge.text = ""
            binding.tvAge.setBackgroundResource(
                if (genderColor == 0) R.drawable.bg_age_blue_empty else R.drawable.bg_age_pink_empty
            )
        }
        // The verify icon is shown only when verifyState is exactly 1.
        ViewUtils.setVisible(binding.ivVerify, verifyState == 1)
        // VIP 标识
        ViewUtils.setVisible(binding.ivVip, vip)
    }

    override fun finish() {
        super.finish()
        // Releasing here covers every exit path: timeout, the event observers, hang-up, and
        // initView's early returns.
        RtcScreenManager.release()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivHangup -> {
                // With a session, the hang-up report uses "1" for callType 0 and "2" otherwise,
                // the reverse of the mapping used in the connected report.
                val inCall = hasActiveCall()
                if (inCall) {
                    val session = RtcCallManager.currentSession()!!
                    AnalyticsManager.reportCallHangUp(if (session.callType() == 0) "1" else "2")
                    RtcCallManager.endCall(true, false)
                    finish()
                } else {
                    // Without a session, the call ends only if a pending config exists. This
                    // branch never calls finish itself.
                    val config = RtcCallManager.pendingCallConfig()
                    if (config != null) {
                        AnalyticsManager.reportCallHangUp(if (config.callType == 0) "1" else "2")
                        RtcCallManager.endCallWithStatus(true, 0)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the countdown keeps its callback from ending a call after the screen is
        // destroyed.
        countdown.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        // The back key is consumed, so the user cannot leave the waiting screen without hanging
        // up.
        KeyEvent.KEYCODE_BACK -> true
        else -> super.onKeyDown(keyCode, event)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context) = Intent(context, RtcWaitingActivity::class.java).apply {
            // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity Context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
