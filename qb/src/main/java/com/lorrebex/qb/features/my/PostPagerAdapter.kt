/*
 * Builds the posts pager's list fragments. The owner sees two pages, replies at position 0 and
 * posts at 1, while any other user's screen has a single posts page.
 */
package com.lorrebex.qb.features.my

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The posts screen's pages: one's own replies, then posts; another user's posts alone. */
class PostPagerAdapter(activity: FragmentActivity, private val isMine: Boolean) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = if (isMine) 2 else 1

    override fun createFragment(position: Int): Fragment =
        MyPostListFragment.newInstance(if (isMine && position == 0) MyPostListFragment.REPLIES else MyPostListFragment.POSTS)
}
