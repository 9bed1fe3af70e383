/*
 * Plays one looping video in a frame layout that stacks a TextureView under a poster image and a
 * centred state indicator. loadUrl stores the address and requests the poster. Attaching to a
 * window calls prepare, which pops an ExoPlayer from the shared list headed by
 * ReleasingExoPlayer.pendingReleaseHead, or builds one, and keeps its surface hidden until a frame
 * renders. Player callbacks drive the state code, which setState passes on to the indicator and
 * the PlaybackListener. setProgressListener starts playback and run reports progress every 60 ms.
 * Detaching, errors and some activity events call release, which hands the player back.
 */
package com.obnotro.vc.player

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.video.VideoSize
import com.obnotro.common.GlideApp
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import app.image.ViewExtensions
import app.image.ViewUtils
import app.agora.event.CallingStateEvent
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import app.player.media.PosterImageTarget
import app.player.media.ReleasingExoPlayer
import app.player.media.VideoCacheHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, Player.Listener,
    Runnable, Application.ActivityLifecycleCallbacks {
    /**
     * Index supplied by the caller; here it appears only in log lines.
     */
    private var position: Int = 0

    // State codes: 0 idle, 1 loading, 2 playing, 3 paused, 4 finished, -1 error
    private var state = 0
    /**
     * When true, prepare sets the player volume to 0.
     */
    private var mute: Boolean = false
    /**
     * Raw address from loadUrl; prepare plays either this or its cache-proxy form.
     */
    private var url = ""
    /**
     * Allows one rebuild per attachment in onPlayerError; only onDetachedFromWindow clears it.
     */
    private var hasError = false
    /**
     * True from setProgressListener until reset. While it is true, the activity callbacks pause
     * and resume playback instead of releasing and preparing.
     */
    private var hasListener = false
    private var autoPlay = true
    /**
     * Set by onRenderedFirstFrame and cleared by each prepare; the surface is made visible only
     * once it is true, so the poster stays up in place of an empty texture.
     */
    private var firstFrameReady: Boolean = false
    /**
     * Cleared by a tap that pauses and set by a tap that resumes or by setProgressListener. Call
     * end and activity resume restart playback only while it is true.
     */
    private var playWanted = true
    /**
     * Main-thread handler that runs the 60 ms progress loop in run.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: PlaybackListener? = null
    val thumbView = AppCompatImageView(context)
    private val loadingView = ExoPlayerControlView(context)
    private val thumbnailTarget = PosterImageTarget(this)
    /**
     * Non-null only between prepare and release; prepare does nothing while it is set.
     */
    private var player: ReleasingExoPlayer? = null

    init {
        setOnClickListener(this)
        FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).gravity = Gravity.CENTER
        addView(thumbView)
        // The indicator is 72 dp square and centred, added after thumbView so it draws over the
        // poster; prepare inserts the TextureView at index 0, beneath both.
        addView(
            loadingView,
            FrameLayout.LayoutParams(ViewUtils.dpToPx(72.0f).toInt(), ViewUtils.dpToPx(72.0f).toInt()).apply {
                gravity = Gravity.CENTER
            })
    }

    /**
     * Every state change goes through here so the field, the indicator and the listener stay in
     * step.
     */
    private fun setState(i: Int) {
        this.state = i
        this.loadingView.setState(i)
        this.listener?.onStateChanged(i)
        XLog.debug("player", "state:${
            when (state) {
                0 -> "Idle"
                1 -> "Loading"
                2 -> "Play"
                3 -> "Pause"
                4 -> "Finish"
                else -> "Error"
            }
        } position:${position}")
    }

    /**
     * Pauses and drops the listener, so the activity callbacks go back to releasing and preparing.
     * With showPoster it also rewinds to 0 and shows the poster again.
     */
    fun reset(showPoster: Boolean) {
        this.player?.exoPlayer?.pause()
        ViewExtensions.setVisible(loadingView, false)
        this.listener = null
        this.hasListener = false
        if (showPoster) {
            this.player?.exoPlayer?.seekTo(0L)
            this.listener?.onProgress(0f)
            ViewExtensions.setVisible(thumbView, true)
        }
    }

    /**
     * Main thread only; recycle chooses the cache-proxy URL over the raw one.
     */
    fun prepare(recycle: Boolean) {
        if (player == null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException("Must Main Thread")
            }
            // Reuse a pooled player when available, otherwise build a new one
            val pooled = ReleasingExoPlayer.pendingReleaseHead
            // Pops the list head and removes the pooled player's own pending runnable, posted by
            // release, so that it does not run while the player is in use.
            val obtained: ReleasingExoPlayer = if (pooled != null) {
                ReleasingExoPlayer.pendingReleaseHead = pooled.next
                pooled.next = null
                ReleasingExoPlayer.poolSize--
                pooled.mainHandler.removeCallbacks(pooled)
                XLog.debug(
                    "player",
                    "ExoPlayer obtain from pool:sPoolSize=${ReleasingExoPlayer.poolSize}, count = ${ReleasingExoPlayer.releaseCount}"
                )
                pooled
            } else {
                XLog.debug("player", "ExoPlayer obtain from new, count = ${++ReleasingExoPlayer.releaseCount}")
                val appContext: Context = BaseApplication.getInstance()
                // Buffers: 1500 ms minimum, 2000 ms maximum, 1500 ms needed before playback starts
                // and 1500 ms after a rebuffer.
                val loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(1500, 2000, 1500, 1500)
                    .build()
                val exoPlayer = ExoPlayer.Builder(
                    appContext, DefaultMediaSourceFactory(appContext, DefaultExtractorsFactory())
                )
                    .setLoadControl(loadControl)
                    .build()
                // Built on the application context, so the view is not tied to any one activity
                // while it is pooled and reused by another ExoPlayerView.
                val newTextureView = TextureView(BaseApplication.getInstance())
                exoPlayer.setVideoTextureView(newTextureView)
                ReleasingExoPlayer(exoPlayer, newTextureView)
            }
            val textureView = obtained.textureView
            // Detaches a reused TextureView from its old parent and removes any TextureView
            // already here, so only one stays at index 0. A new TextureView has no parent, so the
            // cast throws and the catch skips both removals.
            try {
                val viewGroup = textureView.parent as ViewGroup
                viewGroup.removeView(textureView)
                val index = findTextureViewIndex()
                if (index != -1) {
                    removeViewAt(index)
                }
            } catch (e: Exception) {
            }
            // Starts transparent and untransformed; setSurfaceVisible and onVideoSizeChanged set
            // these later.
            obtained.textureView.alpha = 0f
            obtained.textureView.setTransform(null)
            addView(obtained.textureView, 0)
            val exo = obtained.exoPlayer
            // Prepares without playing; playback starts from setProgressListener, a resume tap,
            // call end or activity resume.
            exo.playWhenReady = false
            exo.repeatMode = Player.REPEAT_MODE_ONE
            exo.volume = if (mute) 0f else 1f
            obtained.addListener(this)
            val playUrl = if (recycle) {
                VideoCacheHolder.httpProxyCacheServer.getProxyUrl(url)
            } else {
                url
            }
            obtained.setMediaItem(MediaItem.fromUri(playUrl))
            exo.prepare()
            player = obtained
            // Shows the poster over the surface until the new player renders its first frame.
            firstFrameReady = false
            setSurfaceVisible(false)
        }
    }

    /**
     * The first error in an attachment rebuilds the player once with the raw URL instead of the
     * cache proxy; later errors only set state -1.
     */
    override fun onPlayerError(error: PlaybackException) {
        setState(-1)
        if (hasError) {
            return
        }
        hasError = true
        release()
        prepare(false)
    }

    /**
     * Returns the index of the first TextureView child, or -1 when there is none.
     */
    private fun findTextureViewIndex(): Int {
        val count = childCount
        for (i in 0 until count) {
            val view = getChildAt(i)
            if (view is TextureView) {
                return i
            }
        }
        return -1
    }

    /** Turns looping of the current video on or off. */
    fun setAutoReplay(autoReplay: Boolean) {
        player?.exoPlayer?.repeatMode = if (autoReplay) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    /**
     * Stops playback and detaches the surface and this listener, then either pools the player or
     * posts it to its handler. The field is cleared even when it was already null.
     */
    fun release() {
        val player = this.player
        if (player != null) {
            try {
                removeView(player.textureView)
            } catch (e: Exception) {
            }
            player.exoPlayer.stop()
            player.removeListener(this)
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException("Must Main Thread")
            }
            XLog.debug("player", "ExoPlayer recycle")
            // Keep up to four players pooled; pooled ones are discarded after three minutes
            var poolSize = ReleasingExoPlayer.poolSize
            if (poolSize < 4) {
                player.next = ReleasingExoPlayer.pendingReleaseHead
                ReleasingExoPlayer.pendingReleaseHead = player
                poolSize++
                ReleasingExoPlayer.poolSize = poolSize
                player.mainHandler.postDelayed(player, 180000L)
            } else {
                // The pool is full, so the player's runnable is posted for the next main-loop turn
                // instead of being delayed.
                player.mainHandler.post(player)
            }
        }
        this.player = null
    }

    /**
     * Only stores values and requests the poster; the player is untouched, so a new url takes
     * effect at the next prepare.
     */
    fun loadUrl(position: Int, url: String, mute: Boolean) {
        this.position = position
        this.url = url
        this.mute = mute
        GlideApp.with(context).asDrawable().load("$url?x-oss-process=video/snapshot,t_0,f_jpg,m_fast,ar_auto")
            .into(thumbnailTarget)
        XLog.debug("player", "视频信息：position=${position}, url=${url}, mute=${mute}")
    }

    /**
     * Buffering maps to 1 and the end to 4. READY only reveals the surface once a frame exists,
     * because state 2 comes from onIsPlayingChanged.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                setState(1)
            }

            Player.STATE_READY -> {
                if (firstFrameReady) {
                    setSurfaceVisible(true)
                }
            }

            Player.STATE_ENDED -> {
                setState(4)
            }

            else -> {
            }
        }
    }

    /**
     * Attaching a listener is what starts playback. It shows the indicator, marks the view as
     * listener-owned and plays if a player exists.
     */
    fun setProgressListener(listener: PlaybackListener?) {
        this.hasListener = true
        this.listener = listener
        ViewExtensions.setVisible(loadingView, true)
        playWanted = true
        player?.exoPlayer?.play()
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        player?.exoPlayer?.volume = if (mute) 0f else volume.toFloat()
    }


    /**
     * The poster and the video are never shown together. The TextureView is hidden by alpha 0, so
     * it stays in the hierarchy and keeps its layout.
     */
    fun setSurfaceVisible(visible: Boolean) {
        ViewExtensions.setVisible(thumbView, !visible)
        this.player?.textureView?.alpha = if (visible) 1f else 0f
    }

    /**
     * state > 1 covers playing, paused and finished. In idle, loading or error the surface waits
     * for READY or onIsPlayingChanged.
     */
    override fun onRenderedFirstFrame() {
        this.firstFrameReady = true
        if (state > 1) {
            setSurfaceVisible(true)
        }
    }

    /**
     * A call forces a loading or playing video to paused (3). After the call, playback resumes
     * only if it is still paused and playWanted is true, which the call itself never changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callEvent(event: CallingStateEvent) {
        if (event.isCalling) {
            if (state == 2 || state == 1) {
                setState(3)
                player?.exoPlayer?.pause()
            }
        } else {
            if (state == 3 && playWanted) {
                player?.exoPlayer?.play()
            }
        }
    }

    /**
     * Moves to playing (2) only from loading or paused, never from idle (0), finished (4) or error
     * (-1). It also starts or stops the 60 ms progress loop.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        XLog.debug("player", "onIsPlayingChanged:${isPlaying}")
        if (isPlaying && state > 0 && state < 4) {
            setState(2)
            if (firstFrameReady) {
                setSurfaceVisible(true)
            }
        }
        if (isPlaying) {
            handler.postDelayed(this, 60)
        } else {
            handler.removeCallbacks(this)
        }
    }

    /**
     * Another activity being created while no listener is attached releases the player.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity != context && !hasListener) {
            release()
        }
    }

    /**
     * Only the hosting activity's events count. With a listener they pause and resume playback;
     * without one, onActivityStarted and onActivityStopped prepare and release instead.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity == context && hasListener) {
            player?.exoPlayer?.pause()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity == context && hasListener && playWanted) {
            player?.exoPlayer?.play()
        }
    }

    /**
     * prepare returns at once if a player already exists.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity == context && !hasListener && autoPlay) {
            prepare(true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity == context && !hasListener) {
            release()
        }
    }

    /**
     * Each attach prepares through the cache proxy and registers for call events and activity
     * callbacks; onDetachedFromWindow undoes all three.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        XLog.debug("player", "页面加载${position}")
        prepare(true)
        EventBus.getDefault().register(this)
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(this)
    }

    /**
     * A tap toggles playing and paused and is ignored in other states. Pausing sets 3 at once,
     * while resuming waits for onIsPlayingChanged to set 2.
     */
    override fun onClick(v: View?) {
        when (state) {
            2 -> {
                setState(3)
                playWanted = false
                player?.exoPlayer?.pause()
            }

            3 -> {
                playWanted = true
                player?.exoPlayer?.play()
            }

            else -> {}
        }
    }

    /**
     * Returns to idle and clears hasError so the next attach gets its own error retry.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        XLog.debug("player", "页面移除${position}")
        setState(0)
        hasError = false
        release()
        EventBus.getDefault().unregister(this)
        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * TextureView stretches video to fill the view, so this matrix scales one axis back to the
     * video's aspect ratio and centres the result.
     */
    override fun onVideoSizeChanged(vw: VideoSize) {
        val w: Int = vw.width
        val h: Int = vw.height
        // Does nothing until the view and the video both have nonzero sizes.
        if (this.width > 0 && this.height > 0 && w > 0 && h > 0) {
            val vRatio = w.toFloat() / h.toFloat()
            var scalX = 1f
            var scalY = 1f
            var transX = 0f
            var transY = 0f
            // Fit the video inside the view, centering it along the shorter side
            if (vRatio > 1 || this.width.toFloat() / this.height.toFloat() > vRatio) {
                // Example: view 1080x1920 and video 1920x1080 give scal = 1080*1080/1920 = 607.5,
                // scalY ≈ 0.316 and transY = 656.25, which is a centred horizontal band.
                val scal = this.width * h / w.toFloat()
                scalY = scal / this.height
                transY = (this.height - scal) / 2f
            } else {
                val scal = this.height * w / h.toFloat()
                scalX = scal / this.width
                transX = (this.width - scal) / 2f
            }
            val matrix = Matrix()
            matrix.setTranslate(transX, transY)
            // preScale puts the scale before the translation, so points are scaled first and then
            // shifted by transX and transY.
            matrix.preScale(scalX, scalY)
            this.player?.textureView?.setTransform(matrix)
        }
    }

    /**
     * Returns without reposting once player is null, which ends the loop after release.
     */
    override fun run() {
        val player = this.player ?: return
        val listener = this.listener
        // Example: 3000 ms into a 12000 ms video reports 0.25; an unknown duration, which
        // ExoPlayer reports as a negative value, reports 0.
        if (listener != null) {
            // Reports the playback position divided by duration.
            val duration = player.exoPlayer.duration
            val c = player.exoPlayer.currentPosition * 1f
            val progress = if (duration > 0) c / duration else 0f
            listener.onProgress(progress)
        }
        handler.postDelayed(this, 60)
    }

    /**
     * Receives every state code passed to setState, plus the position fraction about every 60 ms
     * while playing.
     */
    interface PlaybackListener {
        fun onStateChanged(state: Int)
        fun onProgress(rate: Float)
    }
}
