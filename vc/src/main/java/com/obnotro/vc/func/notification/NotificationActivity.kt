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
 * Notices from the "administrator" account: the official notices (OfficialNoticeFragment). The
 * likes on one's stories (StoryLikeFragment, the first tab, [defaultTab] 0) wait with the story
 * screens it opens, so the likes tab stays hidden and the pager holds the notices tab. The tab
 * shows its unread count (NotificationUnreadObserver) until it is seen; seeing it clears the count,
 * and leaving it marks the notices read.
 */
class NotificationActivity : BaseActivity() {
    lateinit var binding: ActivityNotificationBinding
    private val officialNotice = OfficialNoticeFragment()

    override fun createContentView(): View {
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.actionBar.setLeftClickListener { onBackPressed() }
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment = officialNotice
        }
        binding.mainLayout.setVisible(false)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomDivider.visibility = View.VISIBLE
                // the tab's notices are seen: its count clears, and they are marked read when it closes
                NotificationInnerMgr.getInstance().clearUnread(false)
                binding.titleText.setVisible(false)
                officialNotice.shouldClearOnDestroy = true
            }
        })
        val mgr = NotificationInnerMgr.getInstance()
        binding.titleText.setVisible(mgr.getOfficialNoticeUnreadCount2() != 0)
        binding.titleText.text = mgr.getOfficialNoticeUnreadCount2().toString()
    }

    override fun initData() {
        NotificationInnerMgr.getInstance().notificationLiveData.observe(this, NotificationUnreadObserver(this))
    }

    companion object {
        @JvmField var defaultTab = 0
    }
}
