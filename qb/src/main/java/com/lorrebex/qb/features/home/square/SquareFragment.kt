/*
 * Sets up a three-page pager of MomentsFragment, where each page's position is its moment type,
 * plus the header buttons that open the topic, notice and post screens.
 */
package com.lorrebex.qb.features.home.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.fragment.app.Fragment
import com.lorrebex.qb.features.moments.PostMomentActivity
import com.lorrebex.qb.features.moments.TopicListActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrebex.qb.databinding.FragmentSquareBinding

/** Home tab: the moments square, its hot, new and nearby pages of moments. */
class SquareFragment : Fragment() {
    private lateinit var binding: FragmentSquareBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSquareBinding.inflate(inflater, container, false)
        // FragmentStateAdapter(this) keeps the pages as child fragments of this fragment, so they
        // follow its lifecycle.
        binding.viewpagerSquare.adapter = object : FragmentStateAdapter(this) {
            // Must match the three tabs below and the types 0 to 2.
            override fun getItemCount() = 3
            override fun createFragment(position: Int): Fragment = MomentsFragment.newInstance(position)
        }
        // A tab's index is the page it selects: hot is 0, new is 1 and nearby is 2.
        listOf(binding.tvSquareTabHot, binding.tvSquareTabNew, binding.tvSquareTabNearby).forEachIndexed { i, tab ->
            tab.setOnClickListener { binding.viewpagerSquare.currentItem = i }
        }
        binding.ivSquareTopic.setOnClickListener { startActivity(Intent(requireContext(), TopicListActivity::class.java)) }
        binding.ivSquareNotice.setOnClickListener { startActivity(Intent(requireContext(), com.lorrebex.qb.features.moments.MomentNoticesActivity::class.java)) }
        binding.ivAddMoment.setOnClickListener { PostMomentActivity.start(requireContext()) }
        return binding.root
    }
}
