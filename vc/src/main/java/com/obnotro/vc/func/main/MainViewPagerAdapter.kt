/*
 * Supplies the main pager with a fixed number of pages, building a new fragment for each position
 * from MainActivity's tab index constants and throwing for any position that matches none of them.
 */
package com.obnotro.vc.func.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnotro.vc.func.feed.StoryFeedFragment
import com.obnotro.vc.func.match.MatchFragment
import com.obnotro.vc.func.me.MeFragment
import com.obnotro.vc.func.message.MessageFragment
import com.obnotro.vc.func.recommend.RecommendFragment

class MainViewPagerAdapter(activity: FragmentActivity, val count: Int) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 is fixed to RecommendFragment, and the other branches compare against
        // MainActivity constants. If two constants are equal, the earlier branch wins. Any
        // position below count that matches no branch throws.
        return when (position) {
            0 -> RecommendFragment()
            MainActivity.messageTabIndex -> MatchFragment()
            MainActivity.discoverTabIndex -> MessageFragment()
            MainActivity.mineTabIndex -> MeFragment()
            MainActivity.storyTabIndex -> StoryFeedFragment()
            else -> throw IllegalStateException()
        }
    }
}
