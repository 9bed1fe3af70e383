/*
 * Runs a screen where the user picks videos across two swipeable pages and submits them as an
 * invitation. The pager holds two VideoListFragment pages, created with 0 and 1, and the page
 * callback keeps the two tab labels highlighted to match. The fragments feed picks into the shared
 * selectedVideos list through toggleVideoSelection. That list is capped at maxSelectCount, which
 * is overwritten by each value from tabIndexLiveData. The confirm button shows the count against
 * the cap, and on tap it checks ActionGuard and the user's identity flags before passing the list
 * to the view model.
 */
package com.lorrebex.qb.features.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.VideoItem
import com.lorrebex.libs.utils.adaptStatusBar
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityVideoInvitationBinding
import com.lorrebex.qb.features.my.fragment.VideoListFragment
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.LoginUserManager

class VideoInvitationActivity : BaseActivity<ActivityVideoInvitationBinding>() {

    private val viewModel: VideoInvitationViewModel by viewModels()

    /**
     * Starts at 20 and is replaced by each value that tabIndexLiveData emits, after which the
     * button label is redrawn.
     */
    private var maxSelectCount = 20
    /**
     * Selection shared by both pages. toggleVideoSelection adds and removes entries,
     * clearSelection empties it, and the confirm handler submits it.
     */
    private val selectedVideos = ArrayList<VideoItem>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarVideosInvitation.adaptStatusBar()
        binding.toolbarVideosInvitation.setLeftBtn {
            finish()
        }

            binding.tvInviteOnlineTab.setOnClickListener {
                binding.vpVideoInvitation.setCurrentItem(0, true)
            }
            binding.tvInviteFriendsTab.setOnClickListener {
                binding.vpVideoInvitation.setCurrentItem(1, true)
            }

            // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does
            // not recreate either list.
            binding.vpVideoInvitation.offscreenPageLimit = 2
            binding.vpVideoInvitation.adapter = VideoInvitationPagerAdapter(this)
                // Swipes do not go through the tab click listeners, so without this callback the
                // tab highlight would fall out of sync.
                binding.vpVideoInvitation.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        updateTabs(position)
                    }
                })

                binding.tvVideoInviteConfirm.setOnClickListener {
            if (ActionGuard.isBlocked()) return@setOnClickListener
        // 只有具备相应身份的用户才能提交，否则引导去报名页
        if (!LoginUserManager.isStar2 && !LoginUserManager.hasAgencyHostTag) {
            showToast(R.string.signUpRequired)
            H5Activity.start(this, ConfigManager.getUrl("ms_sign_up"))
            return@setOnClickListener
        }
        // An empty selection submits nothing and shows no message.
        if (selectedVideos.isNotEmpty()) {
            viewModel.submitVideos(selectedVideos)
        }
    }
    viewModel.refresh()
viewModel.tabIndexLiveData().observe(this) { i ->
maxSelectCount = i!!
updateConfirmButton()
}
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onEvent(data: BaseEvent.BaseEventData) {
        when (data.code) {
            404 -> showToast(R.string.notFound)
        }
    }

    /**
     * If pair.second is true, the item counts as already selected and is removed. Otherwise it is
     * added only while under the cap. With a cap of 20 and 20 already chosen, an add shows a toast
     * and returns false, so the caller can keep its UI unchanged.
     */
    fun toggleVideoSelection(pair: Pair<VideoItem, Boolean>): Boolean {
        if (pair.second) {
            selectedVideos.remove(pair.first)
            updateConfirmButton()
            return true
        }
        if (selectedVideos.size < maxSelectCount) {
            selectedVideos.add(pair.first)
            updateConfirmButton()
            return true
        }
        showToast(R.string.selectLimitReached)
        return false
    }

    /**
     * Empties the selection and asks the view model to reload, without redrawing the button here.
     */
    fun clearSelection() {
        selectedVideos.clear()
        viewModel.refresh()
    }

    private fun updateConfirmButton() {
        // For example, 3 picks with a cap of 20 fill the format with 3 and 20, and the button is
        // marked selected whenever at least one is picked.
        binding.tvVideoInviteConfirm.text = getResString(R.string.inviteConfirmFormat, selectedVideos.size, maxSelectCount)
        binding.tvVideoInviteConfirm.isSelected = selectedVideos.size > 0
    }

    private fun updateTabs(index: Int) {
    // Position 0 highlights the online tab, and any other position highlights the friends tab.
    val isOnline = index == 0
    binding.tvInviteOnlineTab.isSelected = isOnline
    binding.tvInviteFriendsTab.isSelected = !isOnline
}

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoInvitationActivity::class.java))
        }
    }

    /**
     * Builds both pages from the same fragment type, passing the position as its argument. Any
     * position beyond 1 throws.
     */
    class VideoInvitationPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> VideoListFragment.newInstance(0)
            1 -> VideoListFragment.newInstance(1)
            else -> throw IllegalStateException()
        }
    }
}
