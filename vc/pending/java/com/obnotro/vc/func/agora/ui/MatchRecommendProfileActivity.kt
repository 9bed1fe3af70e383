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
import com.obnotro.vc.func.recommend.RecommendViewModel
import com.obnotro.vc.util.WindowLifecycle

import com.video.common.ImageLoader
import com.video.common.util.ViewUtils
import com.video.common.util.StatusBarUtils
import com.video.app.event.PaySuccessEvent
import com.video.app.func.chat.SessionManager
import com.video.app.func.chat.call.CallController
import com.video.app.func.chat.analytics.AnalyticsHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Profile page shown in place of a match; while open, session, analytics and the current match
 * flow stay paused, and onDestroy resumes session, analytics and recommendations.
 */
class MatchRecommendProfileActivity : BaseActivity() {

    init {
        // Runs at construction, before any lifecycle callback, so the page type is set before
        // initViews touches MatchManager.
        MatchManager.instance.setPageType(4)
    }

    lateinit var binding: ActivityMatchRecommendProfileBinding
    var userProfile: UserProfile? = null

    override fun onLayoutReady() {
    }

    override fun createContentView(): View {
        binding = ActivityMatchRecommendProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        SessionManager.getInstance().setPaused(true)
        AnalyticsHelper.getInstance().pause()

        // Match state is reset to 0 before the type-specific pause, so the flow does not keep
        // advancing behind this page.
        MatchManager.instance.matchState.setValue(0)
        if (MatchManager.instance.matchType == 2) {
            CallController.instance.pause()
        } else if (MatchManager.instance.matchType == 1) {
            // outlined helper working on the default EventBus
            i.a.c.a.a.v0(EventBus.getDefault())
        }

        // A missing extra or one of another type both yield null, which selects the default-avatar
        // layout below.
        userProfile = intent.getParcelableExtra<Parcelable>("KEY_USER_PROFILE") as? UserProfile
        if (userProfile != null) {
            ViewUtils.setVisible(binding.ivAvatar, true)
            ViewUtils.setVisible(binding.ivAvatarDefault, false)
            ViewUtils.setVisible(binding.tvNickname, true)
            ViewUtils.setVisible(binding.tvAge, true)
            ViewUtils.setVisible(binding.tvAge, true)

            var layoutParams = binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams
            // The status bar is transparent here, so its height is added to the avatar's top
            // margin; with a 24px bar and a 16px margin the avatar sits at 40px.
            layoutParams.topMargin = layoutParams.topMargin + StatusBarUtils.getStatusBarHeight()
            binding.ivAvatar.layoutParams = layoutParams
            // anchor the frame to the shown avatar
            layoutParams = binding.ivFrame.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.nn
            layoutParams.bottomToBottom = R.id.nn
            binding.ivFrame.layoutParams = layoutParams
            ImageLoader.with(this@MatchRecommendProfileActivity)
                .load(userProfile!!.avatar).W(ImageLoader.defaultOptions()).into(binding.ivAvatar)
            binding.tvNickname.text = userProfile!!.nickname
            binding.tvAge.text = userProfile!!.age.toString()
            ViewUtils.setVisible(binding.ivVerify, userProfile!!.verifyState == 2)
            ViewUtils.setVisible(binding.ivVip, userProfile!!.isVip)
            ImageLoader.loadImage(binding.ivFullAvatar, userProfile!!.avatar, null, null, false, null, 22)
        } else {
            ViewUtils.setVisible(binding.ivAvatar, false)
            ViewUtils.setVisible(binding.ivAvatarDefault, true)
            ViewUtils.setVisible(binding.tvNickname, false)
            ViewUtils.setVisible(binding.ivVerify, false)
            ViewUtils.setVisible(binding.ivVip, false)
            ViewUtils.setVisible(binding.tvAge, false)
            var layoutParams = binding.ivAvatarDefault.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = layoutParams.topMargin + StatusBarUtils.getStatusBarHeight()
            binding.ivAvatarDefault.layoutParams = layoutParams
            // anchor the frame to the default avatar
            layoutParams = binding.ivFrame.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.nq
            layoutParams.bottomToBottom = R.id.nq
            binding.ivFrame.layoutParams = layoutParams
            binding.ivAvatarDefault.setImageResource(R.drawable.bv)
        }

        // Shown in both branches; the profile id may be null. The callback closes this page, which
        // runs onDestroy and resumes paused services.
        MatchNoMoneyDialog(this, userProfile?.id) { finish() }.show()
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        val sessionManager = SessionManager.getInstance()
        AnalyticsHelper.getInstance().resume()
        sessionManager.resume()

        // Resumed after session and analytics, so recommendations restart only once those are
        // running again.
        RecommendViewModel.resumeRecommend()
    }

    companion object {
        @JvmStatic
        fun start(profile: UserProfile?) {
            // With no current activity nothing is started and the call returns silently.
            val activity = WindowLifecycle.currentActivity() ?: return
            val intent = Intent(activity, MatchRecommendProfileActivity::class.java)
            intent.putExtra("KEY_USER_PROFILE", profile)
            activity.startActivity(intent)
        }
    }

    /**
     * For match type 2 the call and the match resume in place; for type 1 a fresh matching page
     * opens. Any other type only closes this page.
     */
    @Subscribe
    fun paySuccess(paySuccessEvent: PaySuccessEvent) {
        if (MatchManager.instance.matchType == 2) {
            CallController.instance.resume(1)
            MatchManager.instance.resumeMatch()
        } else if (MatchManager.instance.matchType == 1) {
            MatchingActivity.start(this, 1)
        }
        finish()
    }
}
