/*
 * Shows blocked users in a pull-to-refresh list backed by BlackListViewModel: refresh replaces the
 * rows, loadMore appends, and an unblock request removes a row once the view model reports
 * success. Paging runs on two channels: observed LiveData for content, and onEvent codes 100 and
 * 101 for marking the end of data and ending the refresh or load-more animation. Tapping a row
 * opens that user's profile.
 */
package com.lorrebex.qb.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import blacklist.BlackListAdapter
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.fitStatusBar
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityBlackListBinding
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager

class BlackListActivity : BaseActivity<ActivityBlackListBinding>() {

    private val viewModel by viewModels<BlackListViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarBlacklist.fitStatusBar()
        binding.toolbarBlacklist.setLeftBtn { v ->
            finish()
        }
        val adapter = BlackListAdapter()
        binding.rvBlacklist.adapter = adapter
        binding.rvBlacklist.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClick {
            UserProfileActivity.launcher.start(this, 17, it.userId)
        }
        adapter.setOnUnblockClick {
            viewModel.unblock(it)
        }

        // 初始加载数据
        viewModel.refresh()
        binding.srlBlacklist.setOnRefreshListener { viewModel.refresh() }
        binding.srlBlacklist.setOnLoadMoreListener { viewModel.loadMore() }

        // 隐藏刷新按钮
        binding.noResult.tvRefresh.setVisible(false)

        viewModel.blackList.observe(this) { dataList ->
            if (dataList.isNullOrEmpty()) {
                binding.noResult.root.setVisible(true)
                binding.srlBlacklist.setNoMoreData(true)
                binding.srlBlacklist.setEnableLoadMore(false)
            } else {
                binding.noResult.root.setVisible(false)
                // Non-empty data re-enables load-more and clears any earlier no-more-data flag
                // before replacing the adapter's list.
                binding.srlBlacklist.setNoMoreData(false)
                binding.srlBlacklist.setEnableLoadMore(true)
                adapter.setList(dataList)
            }
        }

        viewModel.moreBlackList.observe(this) { dataList ->
            // 加载更多，追加到列表底部
            if (!dataList.isNullOrEmpty()) {
                adapter.addList(dataList)
            }
        }

        // 解除拉黑成功后更新列表和空状态
        viewModel.unblockResult.observe(this) { (removed, value) ->
            if (removed) {
                EventBus.post(26, value.id)
                adapter.removeItem(value)
                // Removing the last row shows the empty view and disables load-more.
                if (adapter.data.isEmpty()) {
                    binding.noResult.root.setVisible(true)
                    binding.srlBlacklist.setEnableLoadMore(false)
                } else {
                    binding.noResult.root.setVisible(false)
                }
            } else {
                showToast(R.string.unblock_failed)
            } // 解除黑名单失败
        }

        AnalyticsManager.onBlackListOpened()
    }

    override fun onEvent(encrypt: BaseEvent.BaseEventData) {
        when(encrypt.code){
            // 没有更多数据
            100 -> {
                binding.srlBlacklist.setNoMoreData(true)
            }
            // 结束刷新或加载更多
            101 -> {
                // Code 101 ends whichever animation is active, a refresh if one is running and
                // otherwise load-more, and dismisses the loading indicator in both cases.
                if(binding.srlBlacklist.isRefreshing){
                    binding.srlBlacklist.finishRefresh()
                } else {
                    binding.srlBlacklist.finishLoadMore()
                }
                dismissLoading()
            }
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, BlackListActivity::class.java)
            ctx.startActivity(intent)
        }
    }

}
