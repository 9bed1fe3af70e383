/*
 * Shows the user's stories as pages in a ViewPager2, with a progress indicator and an action bar.
 * start puts a page index in the KEY_POSITION extra. BaseActivity's hooks build the binding,
 * connect the view model's LiveData to observer classes, set up the action bar, pager and
 * VideoPlayerAdapter, and then request the stories. Playback progress goes from the adapter's
 * listener to the indicator, and each page change updates both the adapter and the indicator.
 */
package com.obnotro.vc.func.story

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.image.WindowUtils
import app.core.ext.setMargins
import app.story.ui.DeleteCurrentStoryAction
import app.story.ui.DeleteStoryLoadingDialog
import app.story.ui.DeleteStoryTipsDialog
import app.story.ui.EndToastObserver
import app.story.ui.LoadingObserver
import app.story.ui.PlayToastObserver
import app.story.ui.StoryListObserver
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityStoryVideoBinding
import com.obnotro.vc.player.ExoPlayerView
import com.obnotro.vc.player.VideoPlayerAdapter

class StoryVideoActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * The position is sent as an Int extra under the key KEY_POSITION.
         */
        fun start(context: Context, position: Int) {
            val starter = Intent(context, StoryVideoActivity::class.java)
            starter.putExtra("KEY_POSITION", position)
            context.startActivity(starter)
        }

    }

    @JvmField var position: Int = DEFAULT_POSITION
    @JvmField var autoPlay: Boolean = false
    @JvmField var isFirstLoad: Boolean = false
    lateinit var binding: ActivityStoryVideoBinding
    lateinit var adapter: VideoPlayerAdapter
    lateinit var viewModel: StoryVideoViewModel
    @JvmField var pendingPosition: Int = 0

    /**
     * Stays null until a dialog is assigned.
     */
    @JvmField var deleteLoadingDialog: DeleteStoryLoadingDialog? = null

    /**
     * Removes the page callback and the progress listener so neither keeps calling into this
     * activity's views after cleanup.
     */
    override fun onCleanup() {
        binding.pager.unregisterOnPageChangeCallback(viewPagerCallback)
        adapter.setPlaybackListener(null)
    }

    override fun initData() {
        viewModel.loadStories()
    }

    override fun initView() {
        // Offsets the indicator by the status bar height through setMargins.
        binding.indicator.setMargins(WindowUtils.getStatusBarHeight())

        //actionbar
        binding.actionBar.setLeftClickListener { finish() }
        binding.actionBar.setRightClickListener {
            // Confirming the tips dialog runs DeleteCurrentStoryAction, which is given this
            // activity.
            DeleteStoryTipsDialog(this).apply {
                onConfirm = DeleteCurrentStoryAction(this@StoryVideoActivity)
            }.show()
        }

        adapter = VideoPlayerAdapter()
        // Keeps one page on each side of the current one created, so neighbouring pages exist
        // before a swipe.
        binding.pager.offscreenPageLimit = 1

        // Player state changes are ignored; only the Float progress goes on to the indicator.
        val playbackListener = object : ExoPlayerView.PlaybackListener {

            override fun onStateChanged(playbackState: Int) {
            }

            override fun onProgress(progress: Float) {
                binding.indicator.setupProgress(progress)
            }

        }
        adapter.setPlaybackListener(playbackListener)
    }

    @JvmField val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        // Gives the selected index to both the adapter and the indicator so playback and the
        // indicator stay on the same page.
        override fun onPageSelected(position: Int) {
            adapter.selectItem(position)
            binding.indicator.setCurrentIndex(position)
        }
    }

    override fun createContentView(): View {
        binding = ActivityStoryVideoBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun isImmersive(): Boolean {
        return false
    }

    /**
     * Observers are tied to this activity's lifecycle, so they receive values only while it is at
     * least started and are removed when it is destroyed.
     */
    override fun preInit() {
        //绑定viewModel
        viewModel = ViewModelProvider(this).get(StoryVideoViewModel::class.java)
        viewModel.isLoading.observe(this, LoadingObserver(this))
        viewModel.stories.observe(this, StoryListObserver(this))
        viewModel.isRefreshing.observe(this, EndToastObserver(this))
        viewModel.isError.observe(this, PlayToastObserver(this))
    }

}
