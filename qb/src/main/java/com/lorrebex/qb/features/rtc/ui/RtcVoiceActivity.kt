/*
 * Voice-call screen that shows the call partner's avatar, name and age and switches between two
 * control layouts depending on the call session's state. Its visibility callbacks each call
 * updateControlLayout first and then toggle one fixed group of five views. Partner data comes from
 * RtcCallManager.peer(), while speaker, state and duration come from RtcCallManager.callSession().
 * initView sets up images, styles, gift and diamond views, click routing and the duration observer
 * before it calls super.initView. All four buttons route through onClick.
 */
package com.lorrebex.qb.features.rtc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.dp
import com.lorrebex.libs.utils.setOnSingleClickListener
import com.lorrebex.libs.utils.setVisibleOrGone
import com.lorrebex.libs.utils.show
import com.lorrebex.qb.R
import com.lorrebex.qb.applyAgeStyle
import com.lorrebex.qb.applyNameStyle
import com.lorrebex.qb.databinding.ActivityRtcVoiceBinding
import com.lorrebex.qb.features.rtc.RtcCallException
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.util.PendantHelper

class RtcVoiceActivity : RtcCommonActivity<ActivityRtcVoiceBinding>(), View.OnClickListener {

    /**
     * The viewModels delegate scopes the instance to this activity, and provideViewModel hands
     * that same instance to the superclass.
     */
    val viewModel: RtcViewModel by viewModels()

    override fun provideViewModel() = viewModel

    /**
     * Shows the "calling" row with the second name label and hides the gift list, timer and gift
     * icon, which is the exact opposite of updateGiftIcon.
     */
    override fun onCallConnecting() {
        updateControlLayout()
        binding.tvState.text = getString(R.string.calling)
        binding.tvState.setVisibleOrGone(true)
        binding.tvName2.setVisibleOrGone(true)
        binding.rvGiftShowList.setVisibleOrGone(false)
        binding.tvTime.setVisibleOrGone(false)
        binding.ivGift.setVisibleOrGone(false)
    }


    /**
     * Uses the same visibility set as onCallConnecting and changes only the state text.
     */
    override fun onCallHangUp() {
        updateControlLayout()
        binding.tvState.text = getString(R.string.call_end)
        binding.tvState.setVisibleOrGone(true)
        binding.tvName2.setVisibleOrGone(true)
        binding.rvGiftShowList.setVisibleOrGone(false)
        binding.tvTime.setVisibleOrGone(false)
        binding.ivGift.setVisibleOrGone(false)
    }

    override fun onCallCancelled() {
        // Opens the partner's profile with the argument 1, but this method does not finish the
        // activity.
        val partner = RtcCallManager.peer()
        UserProfileActivity.start(this, 1, uid = partner.userId)

    }

    override fun updateGiftIcon() {
        // Calls super first, then shows the in-call group: the state text and second name are
        // hidden, and the gift list, timer and gift icon are shown.
        super.updateGiftIcon()
        updateControlLayout()
        binding.tvState.setVisibleOrGone(false)
        binding.tvName2.setVisibleOrGone(false)
        binding.rvGiftShowList.setVisibleOrGone(true)
        binding.tvTime.setVisibleOrGone(true)
        binding.ivGift.setVisibleOrGone(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.llInfo.show()
        val partner = RtcCallManager.peer()
        // The same URL is loaded twice: circle-cropped into the avatar and center-cropped into the
        // background, both with the default avatar as placeholder.
        val partnerAvatar = AvatarUrls.fullUrl(partner.avatarKey)
        binding.ivAvatar.setPendant(PendantHelper.pendantFor(partner.pendantId))
        Glide.with(this).load(partnerAvatar).circleCrop()
            .placeholder(R.drawable.ic_default_avatar)
            .into(binding.ivAvatar)
        Glide.with(this).load(partnerAvatar).centerCrop()
            .placeholder(R.drawable.ic_default_avatar)
            .into(binding.ivBg)
        binding.tvName.text = partner.nickname
        binding.tvName2.text = partner.nickname
        // Both name labels get identical styling with isOnline fixed to true, because the partner
        // is in the call.
        binding.tvName.applyNameStyle(
            vipLevel = partner.vipLevel,
            gender = partner.gender,
            isOnline = true
        )
        binding.tvName2.applyNameStyle(
            vipLevel = partner.vipLevel,
            gender = partner.gender,
            isOnline = true
        )


        binding.tvAge.applyAgeStyle(partner.age)


        // Gift and diamond views are handed over before the listeners and super.initView run.
        bindGiftViews(binding.ivGift, binding.svgaGiftTip, binding.rvGiftShowList, binding.flShowGift)
        bindDiamond(binding.llDiamond, binding.ivDiamond, binding.tvDiamond)
        updateSpeakerState()
        binding.ivFloat.setOnSingleClickListener(this)
        binding.llInfo.setOnSingleClickListener(this)
        binding.ivEnd.setOnSingleClickListener(this)
        binding.ivSpeaker.setOnSingleClickListener(this)

        // The observer is tied to this activity's lifecycle, and the duration is multiplied by
        // 1000 before formatting, so a value of 75 is passed as 75000.
        RtcCallManager.callSession().duration().observe(this) {
            binding.tvTime.text = DateUtil.formatDuration(it * 1000L)
        }

        // super.initView runs last, after all views, listeners and the duration observer are set.
        super.initView(savedInstanceState)
    }


    /**
     * Sets the icon from useSpeaker. The analytics event fires only when gender is 0, state is 1
     * and the speaker is on, and because initView also calls this method, it can fire when the
     * screen first opens.
     */
    private fun updateSpeakerState() {
        binding.ivSpeaker.setImageResource(if (RtcCallManager.callSession().useSpeaker) R.drawable.ic_rtc_speaker_on else R.drawable.ic_rtc_speaker_off)
        if (LoginUserManager.gender == 0 && RtcCallManager.callSession().state == 1 && RtcCallManager.callSession().useSpeaker) {
            AnalyticsManager.trackCallStatus(roleId = "1", callId = "1")
        }
    }

    /**
     * Replaces each view's layoutParams with new objects, so any constraints set in XML are
     * dropped and each branch must supply a full constraint set. In state 3 the buttons are 40dp
     * and placed in the top rows. In every other state they are 72dp, 70dp from the sides and
     * 100dp above the bottom, and the diamond moves to the top bar's end.
     */
    fun updateControlLayout() {
        if (RtcCallManager.callSession().state == 3) {
            // Update ivSpeaker layout
            binding.ivSpeaker.layoutParams = ConstraintLayout.LayoutParams(dp(40f).toInt(), dp(40f).toInt()).apply {
                marginEnd = dp(8f).toInt()
                // When tv_state is gone, as after updateGiftIcon, ConstraintLayout uses this 16dp
                // end margin instead of the 8dp one.
                goneEndMargin = dp(16f).toInt()
                endToStart = R.id.tv_state
                topToTop = R.id.tv_state
                bottomToBottom = R.id.tv_state
            }

            // Update ivEnd layout
            binding.ivEnd.layoutParams = ConstraintLayout.LayoutParams(dp(40f).toInt(), dp(40f).toInt()).apply {
                marginEnd = dp(16f).toInt()
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = R.id.topBar
                topToTop = R.id.topBar
            }

            // Update llDiamond layout
            binding.llDiamond.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                dp(40f).toInt()
            ).apply {
                marginStart = dp(16f).toInt()
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = R.id.tv_state
                topToTop = R.id.tv_state
            }

        } else {
            // Update ivSpeaker layout
            binding.ivSpeaker.layoutParams = ConstraintLayout.LayoutParams(dp(72f).toInt(), dp(72f).toInt()).apply {
                marginStart = dp(70f).toInt()
                bottomMargin = dp(100f).toInt()
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // Update ivEnd layout
            binding.ivEnd.layoutParams = ConstraintLayout.LayoutParams(dp(72f).toInt(), dp(72f).toInt()).apply {
                marginEnd = dp(70f).toInt()
                bottomMargin = dp(100f).toInt()
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // Update llDiamond layout
            binding.llDiamond.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                dp(40f).toInt()
            ).apply {
                marginEnd = dp(16f).toInt()
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = R.id.topBar
                topToTop = R.id.topBar
            }

        }
    }

    override fun onClick(v: View?) {
        // Clicks that arrive while the activity is finishing are dropped, so endCall cannot run
        // twice from a late tap.
        if (isFinishing) return
        when (v) {
            binding.ivFloat -> {
                AnalyticsManager.trackFloatClick(buttonId = "1")
                // The float button and the info area both call exitOrConfirm and differ only in
                // the flag they pass.
                exitOrConfirm(false)
            }

            binding.llInfo -> exitOrConfirm(true)
            binding.ivEnd -> {
                // Only the analytics calls are guarded. An RtcCallException thrown by peer() or
                // callSession() is swallowed, and finally still ends the call. For example, gender
                // 0 in state 1 logs trackCallStatus and then trackCallEnd with role "1", and any
                // other gender logs role "2".
                try {
                    val role = LoginUserManager.gender
                    if (role == 0 && RtcCallManager.callSession().state == 1) {
                        AnalyticsManager.trackCallStatus(roleId = "2", callId = "1")
                    }
                    if (role == 0) {
                        AnalyticsManager.trackCallEnd(
                            roleId = "1",
                            buttonId = "1",
                            senderId = RtcCallManager.peer().userId.toString()
                        )
                    } else {
                        AnalyticsManager.trackCallEnd(
                            roleId = "2",
                            buttonId = "1",
                            senderId = RtcCallManager.peer().userId.toString()
                        )
                    }
                } catch (e: RtcCallException) {
                    // ignored, the call is ended below
                } finally {
                    RtcCallManager.endCall(true, 0)
                }
            }

            binding.ivSpeaker -> {
                // The icon is refreshed right after the toggle so it matches the new useSpeaker
                // value.
                RtcCallManager.toggleSpeaker()
                updateSpeakerState()
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            // NEW_TASK allows the activity to be started from a non-activity context. With
            // CLEAR_TOP also set, the platform ignores REORDER_TO_FRONT.
            return Intent(context, RtcVoiceActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        fun createFlaggedIntent(context: Context): Intent {
            // Same intent and flags as createIntent, with a boolean extra true added under the key
            // "flag".
            return createIntent(context).apply {
                putExtra("flag", true)
            }
        }

        fun startActivity(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun startFlaggedActivity(context: Context) {
            context.startActivity(createFlaggedIntent(context))
        }
    }
}
