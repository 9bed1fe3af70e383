/*
 * Lists posts in a RecyclerView from the activity's shared OfficialProfileViewModel. onViewCreated
 * wires the list and observes posts. It then asks the model to load them for the id given to
 * newInstance, and shows the empty view when the list is empty.
 */
package com.lorrebex.qb.features.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MomentsAdapter
import com.lorrebex.qb.databinding.FragmentUserPostBinding

/** The official account's posts, newest first. */
class OfficialPostsFragment : Fragment() {
    private val viewModel: OfficialProfileViewModel by activityViewModels()
    /**
     * Cleared in onDestroyView because the fragment can outlive its view.
     */
    private var binding: FragmentUserPostBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUserPostBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        val adapter = MomentsAdapter()
        b.rvUserMoments.layoutManager = LinearLayoutManager(requireContext())
        b.rvUserMoments.adapter = adapter
        // The add button stays hidden for these posts.
        b.tvAdd.isVisible = false
        viewModel.posts.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            b.llEmpty.isVisible = it.isEmpty()
        }
        // requireArguments throws unless the fragment was created with arguments, as newInstance
        // provides.
        viewModel.loadPosts(requireArguments().getInt(KEY_USER_ID))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val KEY_USER_ID = "user_id"

        fun newInstance(userId: Int) = OfficialPostsFragment().apply { arguments = bundleOf(KEY_USER_ID to userId) }
    }
}
