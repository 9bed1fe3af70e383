/*
 * Shows the IM conversations in a list backed by the activity-scoped MessageViewModel, so the host
 * activity and this tab share one state. The list reloads on every resume, and whenever the IM SDK
 * reports a new or changed conversation, through a listener added when the view is created and
 * removed when it is destroyed. The adapter only mirrors the view model's LiveData. The empty
 * state shows the message_empty text with its refresh button hidden.
 */
package com.lorrebex.qb.features.home.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.qb.databinding.FragmentMessageBinding
import com.lorrebex.qb.features.home.message.search.SearchUserActivity
import com.lorrebex.qb.features.home.message.wlm.WLMActivity
import com.lorrebex.qb.features.home.message.wsm.WSMActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager

/** Home tab: messages. It lists the conversations, whose unread count goes to the tab's badge; its entries open who liked me ([WLMActivity]), who saw me ([WSMActivity]) and the user search. */
class MessageFragment : Fragment() {
    var binding: FragmentMessageBinding? = null
        private set
    /**
     * Shared with the host activity and its other fragments, so they all see the same
     * conversations and unread events.
     */
    private val viewModel: MessageViewModel by activityViewModels()
    private val adapter = ConversationAdapter()

    /**
     * Both callbacks ignore the list the SDK passes and reload the whole list, so ordering and the
     * unread sum are worked out in one place.
     */
    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = viewModel.loadConversations()
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = viewModel.loadConversations()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMessageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-null here, because onCreateView set it just before.
        val b = binding!!
        b.clWlm.setOnClickListener { startActivity(Intent(requireContext(), WLMActivity::class.java)) }
        b.clWsm.setOnClickListener { startActivity(Intent(requireContext(), WSMActivity::class.java)) }
        b.ivTabSearch.setOnClickListener { startActivity(Intent(requireContext(), SearchUserActivity::class.java)) }
        b.noResult.tvDes.setText(com.lorrebex.qb.R.string.message_empty)
        b.noResult.tvRefresh.visibility = View.GONE
        b.rv.layoutManager = LinearLayoutManager(requireContext())
        b.rv.adapter = adapter
        b.rv.setEmptyView(b.noResult.root)
        viewModel.conversations.observe(viewLifecycleOwner) { adapter.setData(it) }
        // Added once per view. The matching removal in onDestroyView stops a rebuilt view from
        // adding a second listener and stops the SDK from calling into a destroyed view.
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return, for example after reading a chat, so the unread counts go down.
        viewModel.loadConversations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        binding = null
    }
}
