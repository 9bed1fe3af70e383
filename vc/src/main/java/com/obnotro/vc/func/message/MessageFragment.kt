package com.obnotro.vc.func.message

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.databinding.FragmentMessageBinding
import com.video.andr.R

/**
 * The message tab of MainActivity: a conversation page and a call-record page. The pages read
 * the shared MessageViewModel from this fragment.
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
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MessageSubMsgFragment() else MessageSubCallFragment()
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.message_tab_chats else R.string.message_tab_calls)
        }.attach()
    }

    override fun loadData() {
        refresh()
    }

    /** Reloads the conversation list; MainActivity calls it when the message badge changes. */
    fun refresh() {
        if (this::viewModel.isInitialized) viewModel.loadConversations()
    }
}
