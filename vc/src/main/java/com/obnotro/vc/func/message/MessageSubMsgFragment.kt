/*
 * Shows a conversation list backed by a view model shared with the parent fragment, and routes a
 * tap on an entry by its user id to the guide screen, the notification screen or a chat.
 * createView must fill the binding before initView uses it. initView then attaches the adapter and
 * registers observers, each given this fragment and bound to its lifecycle, on the conversations,
 * the IM login state and the guide messages. Each resume refreshes every row with a payload.
 */
package com.obnotro.vc.func.message

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.guide.FemaleNewUserGuideMgr
import app.message.follow.ConversationLoadObserver
import app.message.follow.SubConversationObserver
import app.message.follow.SubMessageObserver
import app.im.session.ImSessionManager
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.databinding.FragmentSubMessageBinding
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.main.guide.FemaleNewUserGuideActivity
import com.obnotro.vc.func.notification.NotificationActivity
import com.obnotro.vc.func.userprofile.UserProfileActivity

class MessageSubMsgFragment : BaseFragment(true) {

    lateinit var binding: FragmentSubMessageBinding

    lateinit var viewModel: MessageViewModel
    lateinit var conversationAdapter: ConversationAdapter


    override fun initView(view: View) {
        // Scoping the provider to the parent fragment gives this fragment the parent's
        // MessageViewModel instance; the cast requires the parent to be a BaseFragment.
        viewModel = ViewModelProvider(parentFragment as BaseFragment).get(MessageViewModel::class.java)

        conversationAdapter = ConversationAdapter(requireContext())
        // The guide entry is found by its user id equalling the guide manager's title; any id
        // other than that and "notification" opens a chat with the entry's name and gender.
        conversationAdapter.itemClickListener = {
            when (it.userId) {
                FemaleNewUserGuideMgr.getInstance().guideTitle -> {
                    requireContext().startActivity(
                        Intent(
                            requireContext(), FemaleNewUserGuideActivity::class.java
                        )
                    )
                }

                "notification" -> {
                    requireContext().startActivity(Intent(requireContext(), NotificationActivity::class.java))
                }

                else -> {
                    ChatActivity.start(requireActivity(), it.userId, it.showName, it.gender, null, "4", false)
                }
            }
        }
        conversationAdapter.onCountChange = {
            UserProfileActivity.start(requireActivity(), 6, null, userId = it)
        }
        binding.messageList.adapter = conversationAdapter
        binding.messageList.layoutManager = LinearLayoutManager(requireActivity())

        viewModel.conversations.observe(this, SubConversationObserver(this))
        ImSessionManager.loginState.observe(
            this, ConversationLoadObserver(this)
        )

        FemaleNewUserGuideMgr.getInstance().guideMsgLiveData.observe(this, SubMessageObserver(this))
    }

    override fun loadData() {
    }

    override fun createView(): View {
        binding = FragmentSubMessageBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Spans rows 0 to itemCount with a CallPayload so the adapter can update part of each row;
        // conversationAdapter must already be set by initView.
        conversationAdapter.notifyItemRangeChanged(0, conversationAdapter.itemCount, CallAdapter.CallPayload(3))
    }
}
