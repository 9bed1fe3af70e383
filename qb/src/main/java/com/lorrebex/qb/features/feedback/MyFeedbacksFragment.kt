/*
 * Lists the user's feedbacks from the activity-scoped FeedbackViewModel in a pull-to-refresh list;
 * a tap opens FeedbackChatActivity for that feedback. Every load goes through
 * viewModel.loadFeedbacks and comes back through viewModel.feedbacks, whether it starts on view
 * creation, from a pull or from the empty view's refresh button. The observer then replaces list
 * and redraws the whole adapter. A null result means the load failed, and it shows as an empty
 * list with the failure text.
 */
package com.lorrebex.qb.features.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.net.Feedback
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.FragmentMyFeedbacksBinding

/** The feedback screen's second page: the user's feedbacks; one opens its conversation with support. */
class MyFeedbacksFragment : Fragment() {
    private lateinit var binding: FragmentMyFeedbacksBinding
    private val viewModel by activityViewModels<FeedbackViewModel>()
    /**
     * Read by adapter; replaced whole on each result, never edited in place.
     */
    private var list: List<Feedback> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyFeedbacksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvMyFeedbacks.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyFeedbacks.adapter = adapter
        binding.srlMyFeedback.setOnRefreshListener { viewModel.loadFeedbacks() }
        // The whole list comes in one load; there is no paging.
        binding.srlMyFeedback.setEnableLoadMore(false)
        binding.noResult.tvRefresh.setOnClickListener { viewModel.loadFeedbacks() }
        viewModel.feedbacks.observe(viewLifecycleOwner) {
            // Stops the refresh indicator whether or not a pull started the load.
            binding.srlMyFeedback.finishRefresh()
            list = it.orEmpty()
            binding.noResult.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // Only the text is chosen here; the empty view shows only for an empty list, so a
            // failed load shows loadFailed and an empty success shows feedback_none.
            binding.noResult.tvDes.setText(if (it == null) R.string.loadFailed else R.string.feedback_none)
            adapter.notifyDataSetChanged()
        }
        viewModel.loadFeedbacks()
    }

    /**
     * A property initializer, so it exists from construction even though onViewCreated, which uses
     * it, is declared above.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val feedback = list[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = feedback.content
            holder.itemView.setOnClickListener { FeedbackChatActivity.start(requireContext(), feedback) }
        }
    }
}
