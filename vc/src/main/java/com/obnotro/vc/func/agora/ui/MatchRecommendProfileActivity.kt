/*
 * Shows a matched user's profile, or a default avatar when no profile was passed, with a
 * MatchNoMoneyDialog over it, and pauses or resumes the match flow around it. The static start
 * method gets the current activity from WindowLifecycle and passes the profile as a parcelable
 * extra. initView reads the profile back under the same key. initView also resets MatchManager's
 * match state and, depending on its mode, calls CallStateManager.hide or posts a StopMatchEvent. A
 * PurchaseSuccessEvent from EventBus restarts matching in a way that again depends on the mode,
 * then closes the page.
 */
package com.obnotro.vc.func.agora.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityMatchRecommendProfileBinding
import com.obnotro.vc.func.match.MatchManager
import com.obnotro.vc.func.match.MatchingActivity
import com.obnotro.vc.util.WindowLifecycle

import app.agora.call.state.CallStateManager
import app.agora.event.StopMatchEvent
import app.core.data.event.PurchaseSuccessEvent
import app.image.ViewUtils
import app.image.WindowUtils
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Profile page shown in place of a match; while open, the current match flow stays paused, and a
 * purchase resumes it.
 */
class MatchRecommendProfileActivity : BaseActivity() {

    lateinit var binding: ActivityMatchRecommendProfileBinding
    var userProfile: UserProfile? = null

    override fun initData() {
    }

    override fun isEventBusEnabled() = true

    override fun createContentView(): View {
        binding = ActivityMatchRecommendProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        MatchManager.instance.matchState = 0
        // Mode 2 calls hide on CallStateManager and mode 1 posts StopMatchEvent. Any other mode
        // gets only the state reset above.
        if (MatchManager.instance.mode == 2) {
            CallStateManager.instance.hide()
        } else if (MatchManager.instance.mode == 1) {
            EventBus.getDefault().post(StopMatchEvent())
        }

        // The safe cast yields null when the extra is missing or is some other Parcelable type,
        // and null selects the default-avatar branch below.
        userProfile = intent.getParcelableExtra<Parcelable>("KEY_USER_PROFILE") as? UserProfile
        if (userProfile != null) {
            ViewUtils.setVisible(binding.ivAvatar, true)
            ViewUtils.setVisible(binding.ivAvatarDefault, false)
            ViewUtils.setVisible(binding.tvNickname, true)
            ViewUtils.setVisible(binding.tvAge, true)
            ViewUtils.setVisible(binding.tvAge, true)

            var layoutParams = binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams
            // The status bar height is added to the existing top margin, so the avatar sits below
            // the bar. Running this again on the same view would add the height a second time.
            layoutParams.topMargin = layoutParams.topMargin + WindowUtils.getStatusBarHeight()
            binding.ivAvatar.layoutParams = layoutParams
            // anchor the frame to the shown avatar
            layoutParams = binding.ivFrame.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.nn
            layoutParams.bottomToBottom = R.id.nn
            binding.ivFrame.layoutParams = layoutParams
            // The same avatar URL loads into both the small avatar and ivFullAvatar.
            Glide.with(this@MatchRecommendProfileActivity)
                .load(userProfile!!.avatar).into(binding.ivAvatar)
            binding.tvNickname.text = userProfile!!.nickname
            binding.tvAge.text = userProfile!!.age.toString()
            // The verify badge shows only when verifyState equals 2. Any other value hides it.
            ViewUtils.setVisible(binding.ivVerify, userProfile!!.verifyState == 2)
            ViewUtils.setVisible(binding.ivVip, userProfile!!.isVip)
            Glide.with(this).load(userProfile!!.avatar).into(binding.ivFullAvatar)
        } else {
            ViewUtils.setVisible(binding.ivAvatar, false)
            ViewUtils.setVisible(binding.ivAvatarDefault, true)
            ViewUtils.setVisible(binding.tvNickname, false)
            ViewUtils.setVisible(binding.ivVerify, false)
            ViewUtils.setVisible(binding.ivVip, false)
            ViewUtils.setVisible(binding.tvAge, false)
            var layoutParams = binding.ivAvatarDefault.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = layoutParams.topMargin + WindowUtils.getStatusBarHeight()
            binding.ivAvatarDefault.layoutParams = layoutParams
            // anchor the frame to the default avatar
            layoutParams = binding.ivFrame.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.nq
            layoutParams.bottomToBottom = R.id.nq
            binding.ivFrame.layoutParams = layoutParams
            binding.ivAvatarDefault.setImageResource(R.drawable.bv)
        }

        // Shown in both branches; the profile id may be null. The callback closes this page.
        MatchNoMoneyDialog(this, userProfile?.id) { finish() }.show()
    }

    /**
     * Because the page is immersive, the avatar margins in initView add the status bar height.
     */
    override fun isImmersive(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(profile: UserProfile?) {
            // With no current activity the call does nothing. A null profile is still passed on
            // and leads initView to the default-avatar branch.
            val activity = WindowLifecycle.getCurrentActivity() ?: return
            val intent = Intent(activity, MatchRecommendProfileActivity::class.java)
            intent.putExtra("KEY_USER_PROFILE", profile)
            activity.startActivity(intent)
        }
    }

    @Subscribe
    fun paySuccess(paySuccessEvent: PurchaseSuccessEvent) {
        // Mode 2 switches CallStateManager to mode 1 and restarts matching through MatchManager.
        // Mode 1 opens MatchingActivity with argument 1. Other modes only close this page.
        if (MatchManager.instance.mode == 2) {
            CallStateManager.instance.setMode(1)
            MatchManager.instance.startMatch()
        } else if (MatchManager.instance.mode == 1) {
            MatchingActivity.start(this, 1)
        }
        // finish runs whatever the mode, so a purchase always ends this page after the match flow
        // is resumed.
        finish()
    }
}
