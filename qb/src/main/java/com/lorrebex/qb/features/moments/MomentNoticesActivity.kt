/*
 * Displays notices in a pull-to-refresh list backed by NoticeViewModel. Two LiveData streams feed
 * one adapter: noticeLiveData replaces the whole list and toggles the empty view and load-more,
 * while filterNoticeLiveData appends a further page. Both streams drop notices whose moment or
 * comment is deleted. Refresh and load-more gestures call loadNotices with different flags, and
 * numeric events in onEvent close the spinner, show a failure toast or mark the end of the data.
 */
package com.lorrebex.qb.features.moments

import adapter.NoticeAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.net.Notice
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMomentNoticeListBinding
import com.lorrebex.qb.features.user.UserProfileActivity

class MomentNoticesActivity : BaseActivity<ActivityMomentNoticeListBinding>() {
    private val viewModel by viewModels<NoticeViewModel>()

    override fun provideViewModel() = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarNoticeList.run{
            ViewUtils.fitStatusBar(this)
            setLeftBtn {
                finish()
            }
        }

        binding.noResult.tvRefresh.run{
            ViewUtils.toVisible(this, false)
        }

        val mAdapter = NoticeAdapter()
        binding.rvNotifications.run{
            layoutManager = LinearLayoutManager(this@MomentNoticesActivity)
            adapter = mAdapter
        }
        mAdapter.setOnNoticeClick {
            // 点赞类通知不跳转
            if (
                    it.type == 4
                    || it.type == 5
            ) {

            } else {
                // Only types 2 and 3 pass their commentId; every other navigating type passes 0L.
                val mid = if (it.type == 2 || it.type == 3) {
                    it.commentId
                } else 0L
                NormalMomentActivity.launch(this, 7, momentId = it.targetId, commentId = mid)
            }
        }
        mAdapter.setOnAvatarClick {
            UserProfileActivity.launcher.start(this, 10, uid = it)
        }

        val noticeLiveData = viewModel.noticeLiveData
        noticeLiveData.observe(this, { notices->
            val nns = mutableListOf<Notice>()
            // Types 1 to 3 are dropped when their moment is deleted, and types 2 and 3 are also
            // dropped when their comment is deleted. For example, a type 2 notice with
            // isCommentDeleted true is skipped, while types 4 and 5 are always kept.
            for (n in notices) {
                if (n.type in 1..3 && n.isMomentDeleted) continue
                if (n.type in 2..3 && n.isCommentDeleted) continue
                nns.add(n)
            }
            // This branch also runs when every fetched notice was filtered out, so the empty view
            // shows and load-more is disabled.
            if (nns.isEmpty()) {
                binding.noResult.root.run{
                    ViewUtils.toVisible(this, true)
                }
                mAdapter.setList(mutableListOf())
                binding.refreshNotices.setNoMoreData(true)
                binding.refreshNotices.setEnableLoadMore(false)
            } else {
                binding.noResult.root.run{
                    ViewUtils.toVisible(this, false)
                }
                mAdapter.setList(nns)
                binding.refreshNotices.setNoMoreData(false)
                binding.refreshNotices.setEnableLoadMore(true)
            }
            EventBus.postEvent(29, 0)
        })

        val filterNoticeLiveData = viewModel.filterNoticeLiveData
        filterNoticeLiveData.observe(this, {
            val nns = ArrayList<Notice>()
            for (n in it) {
                if (n.type in 1..3 && n.isMomentDeleted) continue
                if (n.type in 2..3 && n.isCommentDeleted) continue
                nns.add(n)
            }
            // Appends rather than replaces the list. The empty view and the load-more flags are
            // left as the last full load set them.
            mAdapter.addData(nns)
        })
        // The initial load passes true for both flags, whereas the refresh gesture passes false as
        // the second argument.
        viewModel.loadNotices(true, true)

        binding.refreshNotices.setOnRefreshListener {
            onRefreshRequested(it)
        }
        binding.refreshNotices.setOnLoadMoreListener {
            onLoadMoreRequested(it)
        }
    }

    override fun onEvent(dataEvent: BaseEvent.BaseEventData) {
        when (dataEvent.type) {
            105 -> {
                // Event 105 ends whichever of the two operations isRefreshing reports, calling
                // finishRefresh in one case and finishLoadMore in the other.
                if (binding.refreshNotices.isRefreshing) {
                    binding.refreshNotices.finishRefresh()
                } else {
                    binding.refreshNotices.finishLoadMore()
                }
            }
            106 -> {
                showToast(R.string.refresh_failed)
            }
            107 -> {
                binding.refreshNotices.setNoMoreData(true)
            }
        }
    }

    private fun onRefreshRequested(it: RefreshLayout) {
        // Resets the no-more-data state that event 107 or an empty result may have set, before
        // reloading.
        binding.refreshNotices.setNoMoreData(false)
        viewModel.loadNotices(true, false)
    }

    private fun onLoadMoreRequested(it: RefreshLayout) {
        viewModel.loadNotices(false, false)
    }
}
