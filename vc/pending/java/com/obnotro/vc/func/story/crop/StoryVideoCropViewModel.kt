package com.obnotro.vc.func.story.crop

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.story.crop.StoryCropInfo

class StoryVideoCropViewModel : ViewModel() {

    /**
     * The retriever is kept together with its crop info, so watchers get both in one update.
     */
    val metadata = MutableLiveData<Pair<MediaMetadataRetriever, StoryCropInfo>>()

    var started = false
    val progress = MutableLiveData<Float>()
}
