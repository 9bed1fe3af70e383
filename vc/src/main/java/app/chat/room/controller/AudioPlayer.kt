package app.chat.room.controller

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.lang.ref.SoftReference

/**
 * One MediaPlayer shared through lazyInstance, with strong and soft-referenced listeners.
 */
class AudioPlayer private constructor() {

    private val listeners: ArrayList<PlaybackCallback> by lazy { ArrayList() }
    private val softListeners: ArrayList<SoftReference<PlaybackCallback>> by lazy { ArrayList() }
    private val handler = Handler(Looper.getMainLooper())
    private val player = MediaPlayer()
    private var playing = false

    interface PlaybackCallback {
        fun onPlaybackCompleted()
        fun onPlaybackStopped()
    }

    companion object {
        private val lazyInstance: Lazy<AudioPlayer> = lazy { AudioPlayer() }
    }

    init {
        // On completion, clears playing and notifies every listener; soft references that were
        // cleared are skipped.
        player.setOnCompletionListener {
            playing = false
            listeners.forEach { it.onPlaybackCompleted() }
            softListeners.forEach { it.get()?.onPlaybackCompleted() }
        }
    }
}
