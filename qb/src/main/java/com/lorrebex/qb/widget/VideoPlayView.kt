/*
 * Holds at most one VideoView, which prepare creates. setShowProgress counts only before prepare,
 * and setVideoPath before prepare just stores the path without playing.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

/** Where a video plays (a chat's private video, the profile video's editor): a video view, made by [prepare], with or without its progress bar. */
class VideoPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var player: VideoView? = null
    private var showProgress = true

    /** What plays, or null. */
    var path: String? = null
        private set

    fun prepare() {
        if (player != null) return
        player = VideoView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        // The progress bar is a MediaController attached to the VideoView.
        if (showProgress) player?.setMediaController(MediaController(context))
    }

    fun setShowProgress(show: Boolean) {
        showProgress = show
    }

    fun setVideoPath(path: String?) {
        this.path = path
        // Each call starts playback at once, with no wait for preparation.
        player?.run { setVideoPath(path); start() }
    }

    fun stopPlayback() {
        player?.stopPlayback()
    }
}
