/*
 * Sets up three tabs over a ViewPager2 that builds its pages on demand, and TabLayoutMediator
 * keeps the tab titles and pages in step. The third page and its title depend on whether the
 * profile's gender is 1, which is read once in initView. Each time MessageViewModel publishes a
 * list, the conversations' unread counts are summed into the main screen's badge.
 */
package com.obnotro.vc.func.message

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.im.message.CommonUtils
import app.message.follow.FollowClearNewAction
import app.message.follow.FollowManager
import app.message.follow.clearNewFansCoroutine
import app.message.follow.fetchNewFansCoroutine
import app.user.info.UserInfoMgr
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.databinding.FragmentMessageBinding
import com.obnotro.vc.func.main.MainActivity
import com.video.andr.R

/**
 * The message tab of MainActivity: the conversations (MessageSubMsgFragment), the call log
 * (MessageSubCallFragment) and the follows or fans (FollowFragment: a female user sees whom she
 * follows, any other user the fans, as in FansActivity). The pages read the shared
 * MessageViewModel from this fragment. Leaving the fans page clears its new-fan marks.
 */
class MessageFragment : BaseFragment() {

    lateinit var binding: FragmentMessageBinding
    lateinit var viewModel: MessageViewModel

    override fun createView(): View {
        binding = FragmentMessageBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun initView(rootView: View) {
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        // The main screen's message badge (MainViewModel.updateBadges) counts the conversations' unread messages.
        viewModel.conversations.observe(this) { list ->
            (activity as? MainActivity)?.viewModel?.updateBadges(messageCount = list.sumOf { it.unreadCount })
        }
        // This is read only once: a missing profile gives false, and the page and title keep that
        // choice even if the gender loads later.
        val isFollow = UserInfoMgr.getInstance().userProfile.value?.gender == 1
        // FragmentStateAdapter(this) places the pages in this fragment's childFragmentManager,
        // which is where onTabUnselected looks for the FollowFragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> MessageSubMsgFragment()
                1 -> MessageSubCallFragment()
                else -> FollowFragment.newInstance(isFollow)
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(when (position) {
                0 -> R.string.message_tab_chats
                1 -> R.string.message_tab_calls
                else -> if (isFollow) R.string.message_tab_following else R.string.message_tab_fans
            })
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Finds the page among the child fragments; this gives null while the third page
                // has not been created.
                val follow = childFragmentManager.fragments.find { it is FollowFragment } as? FollowFragment
                // Only leaving the fans tab clears the new-fan marks; when the tab shows follows,
                // nothing is cleared.
                if (tab.position == 2 && follow != null && !isFollow) {
                    FollowClearNewAction(follow) { CommonUtils.launchJob { clearNewFansCoroutine() } }.invoke()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun loadData() {
        refresh()
        CommonUtils.launchJob { FollowManager.getInstance().fetchNewFansCoroutine() }
    }

    /** Reloads the conversation list; MainActivity calls it when the message badge changes. */
    fun refresh() {
        // Calls made before initView are ignored, because the lateinit viewModel is checked first.
        if (this::viewModel.isInitialized) viewModel.loadConversations()
    }
}
