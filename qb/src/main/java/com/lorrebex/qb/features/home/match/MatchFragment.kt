/*
 * Builds the match tab as a two-page pager, with swipe first and speed dating second.
 */
package com.lorrebex.qb.features.home.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrebex.qb.databinding.FragmentMatchBinding
import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingFragment
import com.lorrebex.qb.features.home.match.swipe.SwipeFragment

/** Home tab: the match pages (swipe, then speed dating). */
class MatchFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMatchBinding.inflate(inflater, container, false)
        // The adapter is tied to this fragment, so its pages are child fragments created when
        // first needed. Any position other than 0 gets the speed-dating page.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) SwipeFragment() else SpeedDatingFragment()
        }
        return binding.root
    }
}
