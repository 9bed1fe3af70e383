/*
 * Holds the crop screen's video metadata and playback progress in LiveData and starts the helpers
 * that work for it. Video info is read on a plain background thread, and progress is followed in a
 * viewModelScope coroutine.
 */
package com.obnotro.vc.func.story.crop

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.AlbumVideo
import app.story.crop.StoryCropInfo
import app.story.crop.StoryProgressUpdater
import app.story.crop.VideoInfoLoadTask
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

class StoryVideoCropViewModel : ViewModel() {

    @JvmField val metadata = MutableLiveData<Pair<MediaMetadataRetriever, StoryCropInfo>>()

    var started = false
    val progress = MutableLiveData<Float>()

    /** Reads the picked video's size and length off the main thread (VideoInfoLoadTask). */
    fun loadVideoInfo(video: AlbumVideo) {
        thread { VideoInfoLoadTask(video, this).run() }
    }

    /** Polls the playback progress (StoryProgressUpdater) while the player plays. */
    fun followProgress(playing: Boolean, playerView: StoryVideoCropPlayerView) {
        // started keeps the last flag, so repeated calls with the same value do nothing, and a
        // coroutine is launched only on a false-to-true change.
        if (playing == started) return
        started = playing
        if (playing) viewModelScope.launch { StoryProgressUpdater(this@StoryVideoCropViewModel, playerView).update() }
    }
}
