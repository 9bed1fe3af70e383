package com.lorrebex.qb.features.home.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.lorrebex.qb.databinding.FragmentMessageBinding
import com.lorrebex.qb.features.home.message.search.SearchUserActivity
import com.lorrebex.qb.features.home.message.wlm.WLMActivity
import com.lorrebex.qb.features.home.message.wsm.WSMActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/** Home tab: messages. Its entries open who liked me ([WLMActivity]), who saw me ([WSMActivity]) and the user search; the conversations' unread count goes to the tab's badge. */
class MessageFragment : Fragment() {
    var binding: FragmentMessageBinding? = null
        private set
    private val viewModel: MessageViewModel by activityViewModels()

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = loadUnread()
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = loadUnread()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMessageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        b.clWlm.setOnClickListener { startActivity(Intent(requireContext(), WLMActivity::class.java)) }
        b.clWsm.setOnClickListener { startActivity(Intent(requireContext(), WSMActivity::class.java)) }
        b.ivTabSearch.setOnClickListener { startActivity(Intent(requireContext(), SearchUserActivity::class.java)) }
        b.noResult.tvDes.setText(com.lorrebex.qb.R.string.message_empty)
        b.noResult.tvRefresh.visibility = View.GONE
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    override fun onResume() {
        super.onResume()
        loadUnread()
    }

    /** The unread messages of all conversations, for the tab's badge. */
    private fun loadUnread() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) = viewModel.setUnreadCount(result.conversationList.sumOf { it.unreadCount })
            override fun onError(code: Int, desc: String?) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        binding = null
    }
}
