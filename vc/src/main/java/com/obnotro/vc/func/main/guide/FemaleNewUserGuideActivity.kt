/*
 * Runs a guide screen that loops an intro video from a raw resource on first entry, or goes
 * straight to a call video on later entries. The call video also marks the reward as claimable.
 * preInit creates the view model and hooks helper observers, which receive this activity, to its
 * loading, progress and reward LiveData. The view model holds the current ExoPlayer and a handler.
 * The activity builds each player, attaches it to the PlayerView and, on the call path, registers
 * the view model as a listener and records a start time. The calling flag on UserAgoraManager is
 * set when the views are set up and cleared on finish or destroy.
 */
package com.obnotro.vc.func.main.guide

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.agora.call.UserAgoraManager
import app.main.guide.CloseClickListener
import app.main.guide.FemaleNewUserGuideMgr
import app.main.guide.GuideResultObserver
import app.main.guide.GuideStateObserver
import app.main.guide.ProgressObserver
import app.main.guide.SkipClickListener
import app.main.guide.StartPlayClickListener
import app.statistics.StatisticsReporter
import app.image.WindowUtils
import app.image.setVisible
import app.im.message.CommonUtils
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityFemaleNewUserGuideBinding
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FemaleNewUserGuideActivity : BaseActivity() {

    lateinit var binding: ActivityFemaleNewUserGuideBinding

    lateinit var viewModel: FemaleNewUserGuideViewModel

    private var isPlaying = false

    @JvmField
    var startClicked = false

    override fun createContentView(): View {
        binding = ActivityFemaleNewUserGuideBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun isImmersive(): Boolean {
        return false
    }

    override fun preInit() {
        // The provider scopes the view model to this activity, and each observer is bound to the
        // activity's lifecycle.
        viewModel = ViewModelProvider(this).get(FemaleNewUserGuideViewModel::class.java)
        viewModel.loading.observe(this, GuideStateObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.rewardResult.observe(this, GuideResultObserver(this))
    }

    override fun initView() {
        // 通知音视频通话
        UserAgoraManager.getInstance().setCalling(true)

        // Both the top bar and the info panel are pushed down by the status bar height.
        CommonUtils.setTopPadding(binding.lid, WindowUtils.getStatusBarHeight())
        CommonUtils.setTopPadding(binding.flInfo, WindowUtils.getStatusBarHeight())
        binding.firstImage.setOnClickListener(CloseClickListener(this))
        binding.llAccept.setOnClickListener(SkipClickListener(this))
        binding.secondImage.setOnClickListener(StartPlayClickListener(this))
    }

    override fun initData() {
        val guideMgr = FemaleNewUserGuideMgr.getInstance()
        if (guideMgr.isFirstEnterGuide) {
            // The flag is cleared before anything else, so any later entry takes the else branch.
            // insertGuideMsg then runs on the IO dispatcher in the manager's own scope, not in
            // this activity's scope.
            guideMgr.isFirstEnterGuide = false
            guideMgr.scope.launch(Dispatchers.IO) {
                guideMgr.insertGuideMsg()
            }

            val dataSourceFactory = RawResourceDataSource(this)
            val videoSource = DataSpec(RawResourceDataSource.buildRawResourceUri(com.video.andr.R.raw.female_guide_story))
            // The data source is opened only so that its uri can be read below. If that uri is
            // null, no player is attached and nothing plays.
            dataSourceFactory.open(videoSource)

            //// 创建ExoPlayer实例
            val exoPlayer = ExoPlayer.Builder(this, DefaultRenderersFactory(this), DefaultMediaSourceFactory(this)).build()
            viewModel.player = exoPlayer
            val uri = dataSourceFactory.uri
            if (uri != null) {
                val mediaItem = MediaItem.fromUri(uri)
                //// 设置媒体源
                exoPlayer.setMediaItem(mediaItem)
                // The intro video repeats until playCallGuide replaces the player.
                viewModel.player?.repeatMode = Player.REPEAT_MODE_ALL
                //// 准备并开始播放
                viewModel.player?.prepare()
                //// 将ExoPlayer设置到PlayerView
                binding.videoPlayer.useController = false
                binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                binding.videoPlayer.player = viewModel.player
                binding.videoPlayer.player?.playWhenReady = true
                // Posts message 0 to the view model's handler after 2*10 = 20 ms. playCallGuide
                // removes any such pending message before switching videos.
                viewModel.handler.sendEmptyMessageDelayed(0, 2*10)
            }

            // This event is reported only on first entry.
            StatisticsReporter.reportWithDefaults("f000_yayaguide_calling")
        } else {
            // 不是第一次进入引导页面
            playCallGuide("2")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so this screen can only be left through its click listeners.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  // 返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // Resumes a player that onStop paused, which happens when returning to the foreground.
        if (binding.videoPlayer.player != null && !binding.videoPlayer.player!!.isPlaying) {
            binding.videoPlayer.player!!.playWhenReady = true
        }
    }

    override fun onPause() {
        super.onPause()
        // isFinishing separates leaving for good from plain backgrounding, which keeps the calling
        // flag set.
        if (isFinishing) {
            UserAgoraManager.getInstance().setCalling(false)
        }
    }

    fun playCallGuide(statisticsObj: String) {
        binding.lid.setVisible(false)
        binding.clInfo.setVisible(false)
        binding.llAccept.setVisible(false)
        binding.flInfo.setVisible(true)
        binding.videoPlayer.setVisible(true)
        // The old player is paused and then released, because it cannot be reused once released.
        binding.videoPlayer.player?.let {
            if (it.isPlaying) {
                it.playWhenReady = false
            }
            it.release()
        }

        // Passing null clears every pending message and callback, including the delayed one posted
        // in initData.
        viewModel.handler.removeCallbacksAndMessages(null)
        val dataSourceFactory = RawResourceDataSource(this)
        val videoSource = DataSpec(RawResourceDataSource.buildRawResourceUri(com.video.andr.R.raw.female_guide_call))
        dataSourceFactory.open(videoSource)
        //// 创建ExoPlayer实例
        val exoPlayer = ExoPlayer.Builder(this, DefaultRenderersFactory(this), DefaultMediaSourceFactory(this)).build()
        // The new player replaces the one in the view model; the previous instance was released
        // above.
        viewModel.player = exoPlayer
        val uri = dataSourceFactory.uri
        if (uri != null) {
            val mediaItem = MediaItem.fromUri(uri)
            //// 设置媒体源
            exoPlayer.setMediaItem(mediaItem)
            // Only the call video registers the view model as a player listener.
            viewModel.player?.addListener(viewModel)
            //// 准备并开始播放
            viewModel.player?.prepare()
            //// 将ExoPlayer设置到PlayerView
            binding.videoPlayer.useController = false
            binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            binding.videoPlayer.player = viewModel.player
            binding.videoPlayer.player?.playWhenReady = true

            // The start time is taken right after playback is requested.
            viewModel.startTime = System.currentTimeMillis()
        }

        // The reward flag is set even when the uri is null and no video plays. statisticsObj is
        // passed through as the report's obj.
        FemaleNewUserGuideMgr.getInstance().canReceiveReward = true
        StatisticsReporter.reportWithDefaults(
            "c000_yayaguide_accept",
            obj = statisticsObj
        )
    }

    override fun onStop() {
        super.onStop()
        // Stopping only pauses the player and does not release it, so onStart can resume it.
        binding.videoPlayer.player?.let {
            if (it.isPlaying) {
                it.playWhenReady = false
            }
        }
    }

    override fun onDestroy() {
        // The flag is cleared before super.onDestroy runs.
        UserAgoraManager.getInstance().setCalling(false)
        super.onDestroy()
    }
}
