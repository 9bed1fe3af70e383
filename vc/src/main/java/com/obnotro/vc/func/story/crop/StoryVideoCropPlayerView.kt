/*
 * Hosts an ExoPlayer on a black FrameLayout and turns its callbacks into one integer state, which
 * is pushed to a single StateListener. playMedia must run first: it creates the player and sets
 * the media item. The texture-available callback then attaches the surface and prepares the
 * player. Destroying the texture releases the player and resets the state to 0. The start and end
 * ratios scale the media duration into clip bounds in milliseconds.
 */
package com.obnotro.vc.func.story.crop

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

class StoryVideoCropPlayerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), TextureView.SurfaceTextureListener, Player.Listener {

    interface StateListener {
        fun onStateChanged(state: Int)
    }

    @JvmField var player: ExoPlayer? = null
    @JvmField var startRatio = 0f
    @JvmField var endRatio = 1f
    @JvmField var trimmed = false

    // 0 empty, 1 buffering, 2 ready, 3 playing, 4 paused, 5 finished, -1 error
    var state = 0
        /**
         * Every assignment is forwarded to the listener, even when the value has not changed, and
         * only this class's callbacks can assign it.
         */
        private set(value) {
            field = value
            stateListener?.onStateChanged(value)
        }
    private var stateListener: StateListener? = null


    init {
        setBackgroundColor(Color.BLACK)
    }

    // Maps the player's playback state to this view's own state codes
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only ExoPlayer's buffering (2), ready (3) and ended (4) states are mapped, and idle
        // leaves the state as it was. On ending, play-when-ready is cleared so a later seek does
        // not restart playback on its own.
        when (playbackState) {
            2 -> state = 1
            3 -> state = 2
            4 -> {
                state = 5
                player?.setPlayWhenReady(false)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        state = -1
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Ending also reports isPlaying false, and this guard keeps finished (5) from turning into
        // paused (4) until a buffering or ready state moves it on.
        if (state == 5) return
        state = if (isPlaying) 3 else 4
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Only a view still in state 0 attaches the surface and prepares, and nothing happens if
        // playMedia has not yet created a player.
        if (state != 0) return

        player?.setVideoSurface(Surface(surface))
        player?.prepare()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        state = 0
        player?.release()
        player = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    fun setStateChangedListener(stateChangedListener: StateListener) {
        this.stateListener = stateChangedListener
    }

    fun getTotalPosition(): Long = player?.duration ?: 0L
    fun getCurPosition(): Long = player?.currentPosition ?: 0L

    /**
     * With a 10000 ms duration and startRatio 0.25 this gives 2500 ms, and it is 0 while no player
     * exists.
     */
    fun getStartClipMs(): Long = (getTotalPosition() * startRatio).toLong()

    fun getEndClipMs(): Long = (getTotalPosition() * endRatio).toLong()

    /** A player for the picked video; it is prepared once the surface is there. */
    fun playMedia(uri: Uri) {
        player = ExoPlayer.Builder(context).build().also {
            it.addListener(this)
            it.setMediaItem(MediaItem.fromUri(uri))
        }
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }
}
