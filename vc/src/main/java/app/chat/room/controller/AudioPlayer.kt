/*
 * Holds one shared MediaPlayer behind a singleton that is created lazily, and fans out its
 * completion event to two listener lists. On completion the playing flag is cleared first, so
 * listeners already see it as false.
 */
package app.chat.room.controller

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.lang.ref.SoftReference

class AudioPlayer private constructor() {

    val listeners: ArrayList<PlaybackCallback> by lazy { ArrayList() }
    val softListeners: ArrayList<SoftReference<PlaybackCallback>> by lazy { ArrayList() }
    private val handler = Handler(Looper.getMainLooper())
    @JvmField val player = MediaPlayer()
    @JvmField var playing = false

    interface PlaybackCallback {
        fun onPlaybackCompleted()
        fun onPlaybackStopped()
    }

    companion object {
        private val lazyInstance: Lazy<AudioPlayer> = lazy { AudioPlayer() }

        @JvmStatic val instance: AudioPlayer get() = lazyInstance.value
    }

    init {
        // Strong listeners are notified before soft ones. A soft entry whose referent has been
        // collected is skipped, not removed. Nothing here sets playing to true.
        player.setOnCompletionListener {
            playing = false
            listeners.forEach { it.onPlaybackCompleted() }
            softListeners.forEach { it.get()?.onPlaybackCompleted() }
        }
    }
}
