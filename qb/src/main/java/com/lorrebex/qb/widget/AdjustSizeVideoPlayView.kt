/*
 * The player is built on the first setVideoUrl and reused after that. Its size listener stores the
 * video's dimensions and asks for layout, and onMeasure then sizes the inner TextureView to the
 * largest box of that ratio. A repeating runnable reports progress every 200 ms until release,
 * which also drops the player, so the next setVideoUrl builds a new one.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize

/**
 * A looping video (a user's video cover) on ExoPlayer, sized to fit the view at the video's own aspect ratio; while it
 * plays it reports how far it is, in percent.
 */
class AdjustSizeVideoPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val texture = TextureView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)) }
    private var onProgress: ((Int) -> Unit)? = null
    private var videoWidth = 0
    private var videoHeight = 0

    /** The player, once a video is set. */
    var player: ExoPlayer? = null
        private set

    private val tick = object : Runnable {
        override fun run() {
            val p = player ?: return
            // Percent by integer math: 4500 of 18000 ms gives 25. An unknown duration, which is
            // not positive, skips the report but keeps the ticking going.
            if (p.duration > 0) onProgress?.invoke((p.currentPosition * 100 / p.duration).toInt())
            postDelayed(this, 200)
        }
    }

    fun setOnProgress(listener: (Int) -> Unit) {
        onProgress = listener
    }

    /** Plays [url] from the start, looping. */
    fun setVideoUrl(url: String?) {
        val p = player ?: ExoPlayer.Builder(context).build().also {
            player = it
            it.repeatMode = Player.REPEAT_MODE_ONE
            it.setVideoTextureView(texture)
            it.addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    videoWidth = videoSize.width
                    videoHeight = videoSize.height
                    requestLayout()
                }
            })
        }
        p.setMediaItem(MediaItem.fromUri(url.orEmpty()))
        p.prepare()
        p.play()
        // Removing the callback first keeps a single tick chain when setVideoUrl is called again.
        removeCallbacks(tick)
        post(tick)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Until the video size is known, the child keeps the normal frame layout.
        if (videoWidth <= 0 || videoHeight <= 0) return
        var w = measuredWidth
        // Fit to width first: a 1080-wide view with a 1920x1080 video gives h = 607; if that is
        // taller than the view, the size is fitted to the height instead.
        var h = w * videoHeight / videoWidth
        if (h > measuredHeight) {
            h = measuredHeight
            w = h * videoWidth / videoHeight
        }
        texture.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    }

    fun release() {
        removeCallbacks(tick)
        player?.setVideoTextureView(null)
        player?.release()
        player = null
    }
}
