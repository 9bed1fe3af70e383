package com.obnotro.vc.func.notification

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.image.setVisible
import app.notification.NotificationInnerMgr
import app.notification.NotificationUnreadObserver
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityNotificationBinding

/**
 * Notices from the "administrator" account, in two tabs: the likes on one's stories
 * (StoryLikeFragment, tab 0) and the official notices (OfficialNoticeFragment, tab 1); it opens on
 * [defaultTab]. Each tab shows its unread count (NotificationUnreadObserver) until it is seen;
 * seeing it clears the count, and leaving it marks its notices read.
 */
class NotificationActivity : BaseActivity() {
    lateinit var binding: ActivityNotificationBinding
    private val storyLike = StoryLikeFragment()
    private val officialNotice = OfficialNoticeFragment()

    override fun createContentView(): View {
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.actionBar.setLeftClickListener { onBackPressed() }
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) storyLike else officialNotice
        }
        binding.mainLayout.setOnClickListener { binding.pager.currentItem = 0 }
        binding.emptyLayout.setOnClickListener { binding.pager.currentItem = 1 }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val likes = position == 0
                binding.topDivider.visibility = if (likes) View.VISIBLE else View.INVISIBLE
                binding.bottomDivider.visibility = if (likes) View.INVISIBLE else View.VISIBLE
                // the tab's notices are seen: its count clears, and they are marked read when it closes
                NotificationInnerMgr.getInstance().clearUnread(likes)
                (if (likes) binding.emptyText else binding.titleText).setVisible(false)
                if (likes) storyLike.viewModelBound = true else officialNotice.shouldClearOnDestroy = true
            }
        })
        val mgr = NotificationInnerMgr.getInstance()
        binding.emptyText.setVisible(mgr.getStoryLikeUnreadCount2() != 0)
        binding.emptyText.text = mgr.getStoryLikeUnreadCount2().toString()
        binding.titleText.setVisible(mgr.getOfficialNoticeUnreadCount2() != 0)
        binding.titleText.text = mgr.getOfficialNoticeUnreadCount2().toString()
        binding.pager.setCurrentItem(defaultTab, false)
    }

    override fun initData() {
        NotificationInnerMgr.getInstance().notificationLiveData.observe(this, NotificationUnreadObserver(this))
    }

    companion object {
        @JvmField var defaultTab = 0
    }
}
