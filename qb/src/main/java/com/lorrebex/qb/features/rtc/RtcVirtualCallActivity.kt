/*
 * Shows an incoming-call screen for a user passed as the "data" extra, with avatar, nickname, age,
 * a looping accept animation, a looping video and repeated vibration while the screen is visible.
 * initView sets all of this up and starts a 40-second timer that reports a timeout and closes the
 * screen. Accepting cancels the timer and vibration, then hands off to RtcCallManager.startCall
 * and closes when its callback runs, but only while the network is connected and RtmManager is
 * logged in. Rejecting cancels the timer and closes the screen. Vibration follows onStart/onStop,
 * and the player is released in onDestroy.
 */
package com.lorrebex.qb.features.rtc

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.UserInfo
import com.lorrebex.libs.utils.ScreenUtils as NetworkUtils
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityRtcVirtualCallBinding
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.rtm.RtmManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.load.MultiTransformation
import tracker.ActivityTracker
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * 虚拟呼叫页面
 * */
class RtcVirtualCallActivity : BaseActivity<ActivityRtcVirtualCallBinding>(), View.OnClickListener {
    /**
     * Set in initView and cancelled on accept or reject, so that a late timer cannot report a
     * timeout or close the screen after the user has chosen.
     */
    private var autoFinishJob: Job? = null
    private var player: ExoPlayer? = null
    /**
     * Set to null after accept or reject, so that a later onStart cannot start the vibration
     * again.
     */
    private var vibrator: Vibrator? = null

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Without a user there is nothing to show, so the screen closes before any timer,
        // vibration or player is created.
        val userInfo = this.intent.getSerializableExtra("data") as UserInfo?
        if (userInfo == null) {
            finish()
            return
        }
        ViewUtils.boldTitle(binding.tvTitle)
        // The same URL is loaded twice: a circular crop for the foreground avatar and a plain
        // center crop that fills the background.
        Glide.with(this)
            .load(userInfo.avatarUrl)
            .transform(
                MultiTransformation(
                    CircleCrop(),
                    CenterCrop()
                )
            )
            .into(binding.ivAvatar.avatar)
        Glide.with(this)
            .load(userInfo.avatarUrl)
            .transform(CenterCrop())
            .into(binding.ivAvatarBackground)

        binding.tvNickname.text = userInfo.nickName
        // An age of zero or less is treated as unknown and hidden.
        if (userInfo.age() > 0) {
            ViewUtils.setVisible(binding.tvAge, true)
            binding.tvAge.text = userInfo.age().toString()
        } else {
            ViewUtils.setVisible(binding.tvAge, false)
        }

        binding.svgaAccept.loops = -1
        binding.svgaAccept.playAsset(GiftRepository.acceptAnimation)
        // Taps pass the isFastClick guard and then go to the shared onClick, which tells accept
        // from reject by comparing the view.
        binding.svgaAccept.setOnClickListener {
            if (!ViewUtils.isFastClick()) {
                onClick(binding.svgaAccept)
            }
        }
        binding.ivReject.setOnClickListener {
            if (!ViewUtils.isFastClick()) {
                onClick(binding.ivReject)
            }
        }

        // For example, if neither button is tapped within 40 × 1000 = 40000 ms, the timeout is
        // reported for this uid and the screen finishes. Because the job runs in lifecycleScope,
        // it also ends when the activity is destroyed.
        autoFinishJob = lifecycleScope.launch {
            delay(40 * 1000L)
            ChatRepository.onVirtualCallTimeout(userInfo.uid)
            finish()
        }

        // Stretches the window to fill the screen in both directions.
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        // 震动
        vibrator = if (Build.VERSION.SDK_INT >= 31) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // The player is built on the application context and streams over HTTP; a null videoUrl
        // becomes an empty URI.
        player =
            ExoPlayer.Builder(AppContextHolder.context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultHttpDataSource.Factory())).build()
        // 循环播放
        player?.repeatMode = Player.REPEAT_MODE_ONE;
        player?.setVideoTextureView(binding.textureView)
        player?.setMediaItem(MediaItem.fromUri(userInfo.videoUrl.orEmpty()));
        player?.prepare();
        player?.play()

        // 埋点
        AnalyticsManager.trackCallShow(userInfo.uid)
    }

    fun isTitleBarHidden(): Boolean = false

    /**
     * Reads the user from the intent again and passes its uid as an Int to
     * RtcCallManager.startCall; the lambda closes this screen when startCall calls it back.
     */
    fun acceptCall() {
        val userInfo = this.intent.getSerializableExtra("data") as UserInfo?
        if (userInfo == null) {
            finish()
            return
        }
        RtcCallManager.startCall(
            this,
            userInfo.uid.toInt(), 1,
            "chat_call", 0
        ) {
            finish()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.svgaAccept) {
            AnalyticsManager.trackAccept()

            // If either check fails, only a toast is shown: the screen stays open and the timer
            // and vibration keep running.
            if (NetworkUtils.isNetworkConnected() && RtmManager.isLoggedIn()) {
                autoFinishJob?.cancel()
                vibrator?.cancel()
                vibrator = null
                acceptCall()
            } else {
                ToastUtils.show(this, R.string.callNotReady)
            }

        } else if (v == binding.ivReject) {
            AnalyticsManager.trackReject()

            // Rejecting needs no network check and ends the screen at once.
            autoFinishJob?.cancel()
            finish()
            vibrator?.cancel()
            vibrator = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        vibrator = null
        // Detaches the surface before stop and release so the player no longer draws into the
        // texture view.
        player?.setVideoSurface(null)
        player?.stop()
        player?.release()
        player = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Back, so the screen ends only by accept, reject or timeout.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // The pattern waits 2000 ms, then vibrates 1000 ms; repeat index 0 loops this 3-second
        // cycle until it is cancelled.
        val vibrationPattern = longArrayOf(2000, 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(vibrationPattern, 0))
        } else {
            vibrator?.vibrate(vibrationPattern, 0)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops vibration while the screen is hidden; onStart resumes it only if the vibrator is
        // still set.
        vibrator?.cancel()
    }

    companion object {
        fun start(userInfo: UserInfo) {
            // The launch needs the tracked foreground activity as its context; when there is none,
            // the call screen is not shown.
            val currentActivity = ActivityTracker.getCurrentActivity() ?: return
            val intent = Intent(currentActivity, RtcVirtualCallActivity::class.java)
            intent.putExtra("data", userInfo)
            currentActivity.startActivity(intent)
        }
    }
}
