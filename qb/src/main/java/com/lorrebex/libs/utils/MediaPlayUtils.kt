/*
 * Plays voice clips from urls through one lazily created MediaPlayer. play resets the player and
 * prepares asynchronously. When preparation ends, listeners hear onPrepared; with autoPlay on,
 * playback then starts and they hear onStart, and onCompletion comes at the end.
 */
package com.lorrebex.libs.utils

import android.media.MediaPlayer

/** One shared MediaPlayer for voice clips; listeners hear start, prepared and completion. */
class MediaPlayUtils private constructor() {

    interface MediaPlayListener {
        fun onStart() {}
        fun onPrepared() {}
        fun onCompletion() {}
    }

    private val player = MediaPlayer()
    private val listeners = LinkedHashSet<MediaPlayListener>()
    private var autoPlay = true

    init {
        player.setOnPreparedListener {
            // Iterating a copy lets a listener add or remove listeners from inside its own
            // callback.
            listeners.toList().forEach { it.onPrepared() }
            if (autoPlay) {
                it.start()
                listeners.toList().forEach { l -> l.onStart() }
            }
        }
        player.setOnCompletionListener { listeners.toList().forEach { it.onCompletion() } }
    }

    fun getPlayer(): MediaPlayer = player

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun addListener(listener: MediaPlayListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MediaPlayListener) {
        listeners.remove(listener)
    }

    fun play(url: String) {
        // reset returns the player to its idle state, the only state in which setDataSource is
        // accepted.
        player.reset()
        player.setDataSource(url)
        player.prepareAsync()
    }

    fun stop() {
        if (player.isPlaying) player.stop()
        player.reset()
    }

    companion object {
        private val shared by lazy { MediaPlayUtils() }
        fun getInstance(): MediaPlayUtils = shared
    }
}
