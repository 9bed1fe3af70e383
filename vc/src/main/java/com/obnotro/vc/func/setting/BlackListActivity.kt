package com.obnotro.vc.func.setting

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.agora.event.UserRelationEvent
import app.chat.input.LoadMoreFooter
import app.image.WindowUtils
import app.im.message.CommonUtils
import app.setting.listeners.BlackListDataObserver
import app.setting.listeners.BlackListLoadingObserver
import app.setting.listeners.BlackListObserver
import app.setting.listeners.UnblockCoroutine
import app.setting.listeners.UnblockErrorCallback
import app.setting.listeners.UnblockSuccessCallback
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityBlackListBinding
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists blocked users page by page; unblocking or a relation event removes the row.
 */
class BlackListActivity: BaseActivity() {
    lateinit var binding: ActivityBlackListBinding
    private lateinit var viewModel: BlackListViewModel
    val adapter = BlackListAdapter()
    override fun createContentView(): View {
        binding = ActivityBlackListBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun preInit() {
        // Observers are attached in preInit so they are in place before initData starts the first
        // load.
        viewModel = ViewModelProvider(this)[BlackListViewModel::class.java]
        viewModel.isLoading.observe(this, BlackListLoadingObserver(this))
        viewModel.blockListData.observe(this, BlackListDataObserver(this))
        viewModel.selectedProfile.observe(this, BlackListObserver(this))
    }

    override fun isEventBusEnabled() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(userRelationEvent: UserRelationEvent) {
        // Only relation 1 removes a row. The match is by id, and a missing row returns early so
        // removeItem only receives an item taken from the list.
        if (userRelationEvent.relation == 1) {
            val matchedItem = adapter.items.firstOrNull { it.id == userRelationEvent.targetId } ?: return
            adapter.removeItem(matchedItem)
        }
    }

    override fun initData() {
        viewModel.loadBlackList()
    }

    override fun initView() {
        binding.customActionBar.apply {
            // Push the action bar below the status bar, keeping the other padding.
            setPadding(paddingLeft, WindowUtils.getStatusBarHeight(), paddingRight, paddingBottom)
        }
        binding.customActionBar.setLeftClickListener { finish() }
        adapter.itemActionListener = object : BlackListAdapter.OnBlackListActionListener {
            override fun onProfileClick(userProfile: UserProfile) {
                UserProfileActivity.start(this@BlackListActivity, 11, userProfile)
            }

            override fun onUnblockClick(userProfile: UserProfile) {
               // Loading is shown before the request; the callbacks get the view model so they can
               // update it afterwards.
               CommonUtils.updateValue(viewModel.isLoading, true)
                CommonUtils.launchRequest(viewModel, { UnblockCoroutine(viewModel, userProfile)() }, UnblockSuccessCallback(userProfile, viewModel), UnblockErrorCallback(viewModel))
            }

        }
        val linearLayoutManager = LinearLayoutManager(this)
        // tvEmpty is the view the list uses when it has no rows.
        binding.recyclerView.setEmpty(binding.tvEmpty)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            // Refresh does nothing; the list grows only through load more, which reuses
            // loadBlackList with the stored cursor.
            override fun onRefresh() {}

            override fun onLoadMore() {
               viewModel.loadBlackList()
            }
        })
        binding.recyclerView.setLoadingMoreFooter(LoadMoreFooter(this))
        binding.recyclerView.setLoadingMoreEnabled(true)
    }
}
