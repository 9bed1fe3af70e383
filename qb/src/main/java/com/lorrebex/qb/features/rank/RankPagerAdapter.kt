/*
 * Gives the rank screen's ViewPager2 two pages, each a RankFragment for one ranking type: position
 * 0 gets the wealth list and any other position the charm list.
 */
package com.lorrebex.qb.features.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The rank screen's two pages: wealth (0) and charm (1). */
class RankPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Fixed at two, so createFragment only ever sees positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        RankFragment.newInstance(if (position == 0) RankFragment.TYPE_WEALTH else RankFragment.TYPE_CHARM)
}
