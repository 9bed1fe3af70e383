/*
 * Lets the user pick a section of an album video. It reads the video passed in the intent and asks
 * the view model for its metadata. Once each view has a width, it sizes a playback surface and a
 * frame strip. Progress drags on the crop layout seek the player, and section drags set the
 * player's start and end ratios. Each setup method is guarded by a flag so it does its work at
 * most once. preInit must create the view model before initData and the layout listeners use it.
 */
package com.obnotro.vc.func.story.crop

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.image.WindowUtils
import app.album.AlbumVideo
import app.story.crop.CropCloseClickListener
import app.story.crop.CropConfirmClickListener
import app.story.crop.CropFramesObserver
import app.story.crop.CropPlayClickListener
import app.story.crop.CropPlayerListener
import app.story.crop.CropProgressObserver
import app.story.crop.FrameExtractTask
import app.story.crop.StoryCropInfo
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityStoryVideoCropBinding
import kotlin.concurrent.thread

class StoryVideoCropActivity : BaseActivity(){

    companion object {
        /** The request of the Me tab's story upload, which gets the clip back under "KEY_CLIP_INFO". */
        const val REQUEST_CODE = 1212

        /**
         * Starts the crop screen from a fragment, answered under REQUEST_CODE; the video travels
         * as a parcelable extra under KEY_ALBUM_VIDEO, the key initData reads back.
         */
        fun start(fragment: Fragment, video: AlbumVideo) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), StoryVideoCropActivity::class.java).putExtra("KEY_ALBUM_VIDEO", video), REQUEST_CODE)
        }

        /** The story upload screen's crop (UploadStoryActivity), answered under its request code. */
        fun start(activity: Activity, video: AlbumVideo, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, StoryVideoCropActivity::class.java).putExtra("KEY_ALBUM_VIDEO", video), requestCode)
        }
    }

    @JvmField var initialized = false
    /**
     * Set only by initData when the extra is present; setupPlayerSurface reads its uri, so
     * initData must have found a video first.
     */
    lateinit var albumVideo: AlbumVideo
    lateinit var viewModel: StoryVideoCropViewModel
    lateinit var binding: ActivityStoryVideoCropBinding

    /**
     * Set on the first call of setupPlayerSurface, so a later call adds no second TextureView and
     * does not restart playback.
     */
    var surfaceAttached = false
    /**
     * Set on the first call of setupSeekBar, so the interval limits are not changed again and no
     * second extraction thread is started.
     */
    var seekBarInitialized = false

    override fun initData() {
        val item = intent.getParcelableExtra<AlbumVideo>("KEY_ALBUM_VIDEO")
        // Without the extra no metadata is requested and albumVideo stays unset.
        if (item == null) return
        albumVideo = item
        viewModel.loadVideoInfo(item)
    }

    override fun initView() {
        binding.actionBar.updatePadding(top = WindowUtils.getStatusBarHeight())

        binding.playerView.setStateChangedListener(CropPlayerListener(this))
        binding.cropLayout.setOnChangeProgress {
            // Turns the reported ratio into a position: with a total of 30000 and a ratio of 0.25
            // the player seeks to 7500.
            binding.playerView.seekTo((binding.playerView.getTotalPosition() * it).toLong())
        }
        binding.cropLayout.setOnSectionChange { start, end ->
            binding.playerView.startRatio = start
            binding.playerView.endRatio = end
        }
        binding.cancelText.setOnClickListener(CropCloseClickListener(this))
        binding.confirmText.setOnClickListener(CropConfirmClickListener(this))
        binding.closeImage.setOnClickListener(CropPlayClickListener(this))

        binding.playerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes can run before the view is measured; the listener stays registered
                // until a pass gives a positive width, then removes itself.
                if (binding.playerView.width <= 0) return
                binding.playerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Metadata is a pair of retriever and crop info; if it has not arrived yet,
                // nothing is set up here.
                viewModel.metadata.value?.also {
                    setupPlayerSurface(it.second)
                }
            }
        })
        binding.cropLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.cropLayout.width <= 0) return
                binding.cropLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewModel.metadata.value?.also {
                    setupSeekBar(it.first, it.second)
                }
            }
        })
    }

    /**
     * Sizes a centred TextureView from the video's dimensions, makes the player view its surface
     * listener and starts playback of albumVideo's uri.
     */
    fun setupPlayerSurface(info: StoryCropInfo) {
        if (surfaceAttached) return
        surfaceAttached = true

        // Fit the video into the player view while keeping its aspect ratio
        val maxWidth: Float
        val maxHeight: Float
        if (info.videoHeight > info.videoWidth) {
            maxHeight = binding.playerView.height.toFloat()
            // Portrait: the height fills the view and the width scales by the same factor, e.g. a
            // 1080x1920 video in a 1600 px tall view gets 1080 / 1.2 = 900 px wide.
            maxWidth = (info.videoWidth.toFloat() / (info.videoHeight.toFloat() / binding.playerView.height))
        } else {
            maxWidth = binding.playerView.width.toFloat()
            // Landscape or square: the width fills, e.g. 1920x1080 in a 1080 px wide view gives
            // 607.5, truncated to 607 by toInt below.
            maxHeight = (info.videoHeight.toFloat() / (info.videoWidth.toFloat() / binding.playerView.width))
        }

        TextureView(binding.playerView.context).also {
            val param = FrameLayout.LayoutParams(maxWidth.toInt(), maxHeight.toInt())
            param.gravity = Gravity.CENTER
            // The player view is attached as listener before the view is added, so it receives the
            // texture callbacks once the surface exists.
            it.surfaceTextureListener = binding.playerView
            binding.playerView.addView(it, param)
        }

        binding.playerView.playMedia(albumVideo.uri)
    }

    /**
     * Gives the crop layout and its seek bar the video duration, derives the width of the whole
     * frame strip and starts frame extraction with the retriever.
     */
    fun setupSeekBar(retriever: MediaMetadataRetriever, info: StoryCropInfo) {
        if (seekBarInitialized) return
        seekBarInitialized = true

        binding.cropLayout.videoDuration = info.duration
        binding.cropLayout.seekBar.videoDuration = info.duration

        // Width of the frame strip, limited to the seek bar range when the video is shorter than the max interval
        val stepW: Float
        if (binding.cropLayout.videoDuration < binding.cropLayout.seekBar.maxInterval) {
            binding.cropLayout.seekBar.maxInterval = binding.cropLayout.videoDuration
            // The shortest selectable section becomes a sixth of the video, by integer division:
            // 9000 gives 1500.
            binding.cropLayout.seekBar.minInterval = binding.cropLayout.videoDuration / 6L
            var w = binding.cropLayout.seekBar.rightSeekX - binding.cropLayout.seekBar.leftSeekX
            w -= binding.cropLayout.seekBar.slideW
            // A short video's strip spans only the gap between the two seek handles, less one
            // slider width.
            stepW = w
        } else {
            // A longer video gets a strip wider than the view in proportion: duration 60000,
            // maxInterval 15000, width 1000 and slideW 40 give 4 × 920 = 3680.
            stepW = binding.cropLayout.videoDuration.toFloat() / binding.cropLayout.seekBar.maxInterval * (binding.cropLayout.width - 2.0f * binding.cropLayout.seekBar.slideW)
        }
        // thread starts at once, so extraction runs off the main thread while this method returns.
        thread(block = FrameExtractTask(stepW, binding.cropLayout, retriever))
    }

    override fun isImmersive(): Boolean = false

    /**
     * Inflates the binding and keeps it, so initView and both setup methods can reach its views.
     */
    override fun createContentView(): View{
        binding = ActivityStoryVideoCropBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun preInit() {
        // The observers receive this activity and use it as lifecycle owner, so LiveData delivers
        // updates only while it is active.
        viewModel = ViewModelProvider(this).get(StoryVideoCropViewModel::class.java)
        viewModel.metadata.observe(this, CropFramesObserver(this))
        viewModel.progress.observe(this, CropProgressObserver(this))
    }
}
