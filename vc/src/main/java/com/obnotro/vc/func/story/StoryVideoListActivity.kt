/*
 * Shows one user's stories in a three-column grid that can load more pages, and opens the upload
 * or playback screens from it. The profile comes from the intent extra set by start, and comparing
 * its id with the signed-in user decides the title, the adapter mode and where a tap leads. The
 * StoryListViewModel LiveData feeds the adapter: storyPage replaces the items, stories appends
 * them, hasNext drives the footer and loading ends the refresh. initData reads userProfile, so it
 * depends on initView having run first. An UpdateStoryEvent appends a page directly, and a
 * successful upload result reloads the list.
 */
package com.obnotro.vc.func.story

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityVideoListBinding
import com.obnotro.vc.func.me.StoryAdapter
import com.obnotro.vc.func.userprofile.UserStoryActivity
import com.obnotro.vc.func.userprofile.edit.ItemMarginDecoration
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView

import app.image.ResourceUtils as ResUtils
import app.image.WindowUtils as StatusBarUtils
import app.image.setVisible as visible
import app.user.info.UserInfoMgr
import app.core.main.event.UpdateStoryEvent
import app.chat.input.LoadMoreFooter

import com.video.andr.R

/**
 * Story Video List
 *
 */
class StoryVideoListActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoListBinding

    override fun createContentView(): View {
        binding = ActivityVideoListBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    private lateinit var adapter: StoryAdapter
    private lateinit var userProfile: UserProfile
    private lateinit var viewModel: StoryListViewModel

    override fun initView() {
        // Throws if the extra is missing; start never launches without a profile, so the extra is
        // set on that path.
        userProfile = intent.getParcelableExtra<UserProfile>("KEY_USER_PROFILE")!!
        val isSelf = UserInfoMgr.getInstance().getUserId() == userProfile.id
        viewModel = ViewModelProvider(this).get(StoryListViewModel::class.java)

        adapter = StoryAdapter(this, isSelf)

        if (!isSelf) {
            binding.titleText.text = userProfile.nickname
            binding.tvOtherStory.visible(true)
        }

        binding.backImage.setOnClickListener { finish() }

        binding.videoRecycler.adapter = adapter
        binding.videoRecycler.layoutManager = GridLayoutManager(this@StoryVideoListActivity, 3)
        binding.videoRecycler.setEmpty(binding.emptyLayout.root)
        // Three columns and a margin of 3f between items, matching the grid span above.
        binding.videoRecycler.addItemDecoration(ItemMarginDecoration(this@StoryVideoListActivity, 3, 3f))

        // Because isEdgeToEdge returns true, the content is padded down by the status bar height
        // so the title stays out from under it.
        binding.root.setPadding(
            binding.root.paddingLeft,
            StatusBarUtils.getStatusBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        adapter.onItemClick = { index, story ->
            if (story.url == "FIRST_PLACE_HOLDER") {
                UploadStoryActivity.start(this)
            } else if (isSelf) {
                // One's own stories play in this version's own-story player, from the one tapped.
                StoryVideoActivity.start(this@StoryVideoListActivity, index)
            } else {
                // Another user's stories play in her story screen, from the one tapped.
                startActivity(Intent(this, UserStoryActivity::class.java)
                    .putExtra(UserStoryActivity.KEY_USER_PROFILE, userProfile)
                    .putExtra(UserStoryActivity.KEY_POSITION, index))
            }
        }

        binding.emptyLayout.emptyText.setOnClickListener {
            UploadStoryActivity.start(this)
        }

        viewModel.loading.observe(this) {
            // Only the false value ends the recycler's refresh indicator; a true value does
            // nothing here.
            if (!it) {
                binding.videoRecycler.refreshComplete()
            }
        }
        viewModel.storyPage.observe(this) {
            // A fresh page replaces all items, while the stories observer below appends to the
            // existing ones.
            adapter.reset(it.content)
        }
        viewModel.hasNext.observe(this) {
            if (!it) {
                // No further pages: the footer shows the no-more text; otherwise load-more is
                // turned back on.
                binding.videoRecycler.showNoMore()
            } else {
                binding.videoRecycler.setLoadingMoreEnabled(true)
            }
        }
        viewModel.stories.observe(this) {
            adapter.addAll(it)
        }

        // Only load-more paging is used, so onRefresh below is left empty.
        binding.videoRecycler.setPullRefreshEnabled(false)
        val mFootView = LoadMoreFooter(this)
        mFootView.setNoMoreText(ResUtils.getString(R.string.z9))
        binding.videoRecycler.setLoadingMoreFooter(mFootView)
        binding.videoRecycler.setLoadingMoreEnabled(true)
        binding.videoRecycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // Each scroll to the footer asks the view model for the next page of this
                // profile's stories.
                viewModel.loadMore(userProfile.id)
            }
        })
    }

    override fun initData() {
        viewModel.loadStory(userProfile.id)
    }

    /**
     * Pages that arrive by event skip the view model's LiveData and go straight to the adapter.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onUpdateStoryEvent(event: UpdateStoryEvent) {
        // The event's page becomes the view model's lastResponse before the list changes.
        viewModel.lastResponse = event.list

        if (!event.list.hasNext) {
            binding.videoRecycler.showNoMore()
        } else {
            // More pages remain: clear the no-more and loading flags and reset the footer
            binding.videoRecycler.loadMoreComplete()
        }

        // Appends rather than replaces, so the event's items follow those already shown.
        adapter.addAll(event.list.content)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UploadStoryActivity.REQUEST_CODE_UPLOAD_STORY && resultCode == Activity.RESULT_OK) {
            // Guards against a result arriving before initView has set the profile, which would
            // throw on access.
            if (::userProfile.isInitialized) {
                viewModel.loadStory(userProfile.id)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * A null profile starts nothing.
         */
        fun start(activity: Activity, profile: UserProfile?) {
            if (profile == null) return
            activity.startActivity(
                Intent(activity, StoryVideoListActivity::class.java).apply {
                    putExtra("KEY_USER_PROFILE", profile)
                }
            )
        }
    }
}
