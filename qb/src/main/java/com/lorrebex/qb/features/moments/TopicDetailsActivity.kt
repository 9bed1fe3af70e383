/*
 * Shows one topic's header and a two-column staggered grid of its moments, fed by
 * TopicDetailsViewModel through LiveData. initView reads the intent extras (topic id, optional
 * anchor moment, snapshot flag and reference time) and hands the snapshot setting to the view
 * model. setupMomentList then wires the adapter, observers and refresh listeners, and asks for the
 * topic. Each topic emission calls bindTopic with the current anchor, and moment lists fill or
 * extend the grid, after which scrollToAnchor jumps once to the anchored moment. Results from the
 * moment detail screens come back through intentLauncher and replace or remove the matching row.
 */
package com.lorrebex.qb.features.moments

import adapter.MomentsAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent.BaseEventData
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityTopicDetailsBinding
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.AvatarUrls
import decoration.SpaceItemDecoration as SpacingItemDecoration
import dialog.TopicDescriptionDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TopicDetailsActivity : BaseActivity<ActivityTopicDetailsBinding>() {


    /**
     * Hands the activity's view model to BaseActivity; the delegate below creates it lazily on
     * first access.
     */
    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }


    private val viewModel by viewModels<TopicDetailsViewModel>()

    /**
     * Id of the moment to scroll to, where 0 means none; it is reset to 0 after the first
     * successful scroll so later list updates do not jump again.
     */
    private var anchorMomentId: Long = 0
    private lateinit var momentsAdapter: MomentsAdapter
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires; moment and video clicks share it, so both detail screens report
     * back to onNormalMomentResult.
     */
    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onNormalMomentResult(result)
        }

    override fun initView(savedInstanceState: Bundle?) {
        val topicId = intent.getIntExtra("key_topic_id", 0)
        anchorMomentId = intent.getLongExtra("key_anchor_moment_id", 0L)
        val isMyPostSnapshot = intent.getBooleanExtra("key_my_post_snapshot", false)
        val referenceTimeMs = intent.getLongExtra("key_reference_time_ms", 0L)
        // The reference time is forwarded only for a snapshot with a positive time, otherwise
        // null; for example startTopicDetails never sets the flag, so the view model gets false
        // and null.
        viewModel.setSnapshot(isMyPostSnapshot, referenceTimeMs.takeIf { isMyPostSnapshot && it > 0L })

        ViewUtils.setStatusBarPadding(binding.toolbarTopicDetail)
        binding.toolbarTopicDetail.setLeftBtn { onBackClick(it) }

        // Recomputes title visibility on every scroll change of the topic scroll view.
        binding.scrollViewTopic.getViewTreeObserver().addOnScrollChangedListener {
            updateTitleVisibility()
        }

        setupMomentList(topicId)

        AnalyticsManager.trackTopicPageView()
    }

    override fun onEvent(data: BaseEventData) {
        // Code 1002 re-enables load-more unless the view model is still loading, then ends
        // whichever indicator is active: load-more if it is running, otherwise refresh.
        if (data.code == 1002) {
            if (!viewModel.isLoading) {
                binding.refreshTopicDetail.setEnableLoadMore(true)
            }
            if (binding.refreshTopicDetail.getIsLoadingMore()) {
                binding.refreshTopicDetail.finishLoadMore()
            } else {
                binding.refreshTopicDetail.finishRefresh()
            }
        } else if (data.code == 1003) {
            // The payload is cast to Int, so a non-Int payload throws here; payload 1001 posts
            // code 37 with the topic id, shows a toast and closes the screen, and any other value
            // only shows the generic failure toast.
            when (data.payload as Int) {
                1001 -> {
                    val topicId = intent.getIntExtra("key_topic_id", 0)
                    EventBus.post(37, topicId)
                    showToast(R.string.topicErrorMessage)
                    finish()
                }

                else -> {
                    showToast(R.string.requestFailedMessage)
                }
            }
            // Runs after either branch so the empty label matches what the adapter currently
            // holds.
            ViewUtils.setVisible(binding.tvEmpty, momentsAdapter.items.isEmpty())


        } else if (data.code == 1004) {
            binding.refreshTopicDetail.finishRefresh(true)
        }
    }

    private fun scrollToAnchor() {
        val anchorId = anchorMomentId
        // With no anchor, or an anchor not yet loaded, the id is kept so a later page can match
        // it; e.g. if moment 55 is missing from the first page but arrives at index 23 in the
        // next, the anchor is cleared then and index 23 is scrolled to.
        if (anchorId <= 0L) return
        val index = momentsAdapter.items.indexOfFirst { it.id == anchorId }
        if (index < 0) return
        anchorMomentId = 0L
        // Posting defers the scroll until the RecyclerView has handled the items just set or
        // added.
        binding.rvTopicMoment.post { scrollToPosition(index) }
    }

    private fun scrollToPosition(position: Int) {
        // Does nothing if the layout manager is not a staggered grid; offset 0 aligns the item's
        // top with the list's top.
        val layoutManager = binding.rvTopicMoment
            .layoutManager as? StaggeredGridLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private fun onRefreshTopic(topicId: Int, refLayout: RefreshLayout) {
        // The refresh indicator is closed at once, before the reload is requested.
        binding.refreshTopicDetail.finishRefresh(true)
        viewModel.refreshTopic(topicId)
    }

    private fun onLoadMoreTopic(topicId: Int, refLayout: RefreshLayout) {
        viewModel.loadMoreTopic(topicId)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun updateTitleVisibility() {
        //设置标题显示与隐藏
        val rect = Rect()
        binding.tvTopicDetailsName.getLocalVisibleRect(rect)
        // The toolbar title is shown only when the visible rect of the name view has a negative
        // top, and hidden otherwise.
        if (rect.top < 0) {
            ViewUtils.setVisible(binding.tvTopicDetailsTitle, true)
        } else {
            ViewUtils.setVisible(binding.tvTopicDetailsTitle, false)
        }
    }

    //话题里打开普通动态后，状态回来
    private fun onNormalMomentResult(result: ActivityResult) {
        var newItem: Moment? = null
        if (result.data != null) {
            // API 33 and later use the typed lookup; older versions cast the untyped result, so a
            // value that is not a Moment becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                newItem = result.data!!.getSerializableExtra(
                    "key_normal_moment_detail",
                    Moment::class.java
                )
            } else {
                newItem = result.data!!
                    .getSerializableExtra("key_normal_moment_detail") as? Moment
            }
        }
        if (newItem == null) {
            return
        }
        // Results for moments no longer in the list are ignored.
        val item = momentsAdapter.items.firstOrNull { it.id == newItem.id } ?: return

        if (result.resultCode == RESULT_OK) {
            // Replaces the item at the same index so the grid position stays the same, then
            // notifies the adapter that this row changed.
            val index = momentsAdapter.items.indexOf(item)
            momentsAdapter.items.remove(item)
            momentsAdapter.items.add(index, newItem!!)
            momentsAdapter.notifyItemChanged(index)

        } else if (result.resultCode == 103) {
            //动态已被删除
            momentsAdapter.removeItem(item)
            // Removes the deleted moment from the view model's data too, not only from the
            // adapter, then updates the empty label.
            viewModel.removeMoment(item.id)
            ViewUtils.setVisible(binding.tvEmpty, momentsAdapter.items.isEmpty())
        }
    }

    private fun setupMomentList(topicId: Int) {
        momentsAdapter = MomentsAdapter()
        // Two columns, vertical, with 4 dp spacing converted to pixels.
        binding.rvTopicMoment.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        binding.rvTopicMoment.setAdapter(momentsAdapter)
        binding.rvTopicMoment.addItemDecoration(SpacingItemDecoration(ScreenUtils.dpToPx(4)))
        momentsAdapter.setOnMomentClick {
            NormalMomentActivity.launch(
                this,
                6,
                intentLauncher,
                it
            )
        }
        momentsAdapter.setOnVideoClick {
            VideoMomentActivity.start(
                this, 6, intentLauncher, it
            )
        }
        momentsAdapter.setOnChatClick {
            // The author's user id is passed as a string together with the moment id.
            ChatStarter.startChat(this, "${it.userId}", "5", false, it.id)
        }
        momentsAdapter.setOnAvatarClick {
            //打开个人主页
            UserProfileActivity.start(
                this, 7, userId = if (it.relatedUserId > 0) it.relatedUserId else it.userId
            )
        }


        // Requested before the observers are attached; LiveData delivers its latest value once an
        // observer is added, so no emission is lost.
        viewModel.loadTopic(topicId)
        // Every topic emission reloads both images, rewrites the texts, builds a new description
        // dialog, resets the click listeners and calls bindTopic again.
        viewModel.topicDetail.observe(this) { topic ->
            Glide.with(this).load(topic.coverUrl?.let { AvatarUrls.toUrl(it) })
                .into(binding.ivTopicMainPic)
            Glide.with(this).load(topic.backgroundUrl?.let { AvatarUrls.toUrl(it) })
                .into(binding.ivTopicDetailsBg)   //头部背景图片


            // The header name and the toolbar title get the same participant-count text.
            binding.tvTopicDetailsName.text =
                formatString(R.string.topicParticipantsFormat, topic.participantCount)
            binding.tvTopicDetailsTitle.text =
                formatString(R.string.topicParticipantsFormat, topic.participantCount)
            binding.tvTopicDetailsContent.text = topic.content

            val descriptionDialog = TopicDescriptionDialog(this)
            descriptionDialog.setTopic(topic)
            binding.tvTopicShowMore.setOnClickListener {
                descriptionDialog.show()
            }

            // Passes the current anchor, which is 0 if the scroll has already happened.
            viewModel.bindTopic(topicId, anchorMomentId)

            binding.linearJoinTopic.setOnClickListener {
                AnalyticsManager.trackJoinClick("2")
                PostMomentActivity.start(this, topics = listOf(topic))
            }

        }

        // A full list replaces the adapter contents; null or empty clears the grid and shows the
        // empty label.
        viewModel.moments.observe(this) { moments ->
            if (!moments.isNullOrEmpty()) {
                ViewUtils.setVisible(binding.tvEmpty, false)
                momentsAdapter.setItems(moments)
                scrollToAnchor()
            } else {
                ViewUtils.setVisible(binding.tvEmpty, true)
                momentsAdapter.setItems(arrayListOf())
            }
        }
        viewModel.newMoments.observe(this) { newMoments ->
            if (!newMoments.isNullOrEmpty()) {
                // New pages are de-duplicated by id against what is shown: existing ids {1, 2, 3}
                // and new [3, 4] append only 4.
                val existing = momentsAdapter.items.mapTo(HashSet<Long>()) { it.id }
                val toAppend = newMoments.filter { it.id !in existing }
                if (toAppend.isNotEmpty()) {
                    momentsAdapter.addItems(toAppend)
                }
                scrollToAnchor()
            } else {
                // Tried even for an empty page, so a pending anchor is re-checked on every
                // emission.
                scrollToAnchor()
            }
        }

        binding.refreshTopicDetail.setOnRefreshListener {
            onRefreshTopic(topicId, it)
        }
        binding.refreshTopicDetail.setOnLoadMoreListener {
            onLoadMoreTopic(topicId, it)
        }
        // Load-more stays off while the initial load runs; the 1002 event turns it back on.
        if (viewModel.isLoading) {
            binding.refreshTopicDetail.setEnableLoadMore(false)
        }

    }

    companion object {

        fun startTopicDetails(context: Context, topicId: Int, anchorMomentId: Long = 0L) {
            val intent = Intent(context, TopicDetailsActivity::class.java)
            intent.putExtra("key_topic_id", topicId)
            // The anchor extra is written only when positive; when absent, initView reads the
            // default 0.
            if (anchorMomentId > 0L) intent.putExtra("key_anchor_moment_id", anchorMomentId)
            context.startActivity(intent)
        }

        /**
         * Always marks the snapshot flag and anchors on the given post; initView uses the
         * reference time only if it is positive.
         */
        fun startFromMyPost(context: Context, topicId: Int, postId: Long, referenceTimeMs: Long) {
            val intent = Intent(context, TopicDetailsActivity::class.java)
            intent.putExtra("key_topic_id", topicId)
            intent.putExtra("key_anchor_moment_id", postId)
            intent.putExtra("key_my_post_snapshot", true)
            intent.putExtra("key_reference_time_ms", referenceTimeMs)
            context.startActivity(intent)
        }

    }
}
