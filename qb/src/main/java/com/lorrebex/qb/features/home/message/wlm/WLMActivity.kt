package com.lorrebex.qb.features.home.message.wlm

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityWlmBinding
import com.lorrebex.qb.manager.AnalyticsManager

class WLMActivity : BaseActivity<ActivityWlmBinding>(), View.OnClickListener {

    private val viewModel: WLMViewModel by viewModels()

    /**
     * Keeps both tab labels styled to match the page shown, and marks the admirers seen once the
     * crush page shows, whether it changed by swipe, tab tap or restore.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(i: Int) {
            super.onPageSelected(i)
            updateTabStyles(i)
            if (i == 1) {
                // Tell the admirer page that the crush tab was opened. The lookup finds
                // AdmirerFragment only if the pager has already added it to the activity's
                // fragment manager; with no instance, nothing is notified.
                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is AdmirerFragment) {
                        fragment.onCrushTabSelected()
                    }
                }
            }
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onRedDotUpdate(data: BaseEvent.Data) {
        super.onRedDotUpdate(data)

        if (data.type == viewModel.admirerRedDotType) {
            // The event value for this type is cast straight to Boolean; any other payload type
            // throws here.
            val isAdmirerUnread = data.value as Boolean
            ViewUtils.setVisible(binding.ivTabAdmirerRedDot, isAdmirerUnread)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.clToolbar)

        binding.ivLeft.setOnClickListener { finish() }

        val adapter = WLMPagerAdapter(this)
        binding.viewpager.adapter = adapter
        binding.viewpager.apply {
            isUserInputEnabled = true
            // One page each side of the current one stays alive, so with two pages both fragments
            // stay created.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeCallback)
        }

        binding.tvTabAdmirer.setOnClickListener(this)
        binding.tvTabCrush.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvTabAdmirer -> {
                binding.viewpager.currentItem = 0
            }
            binding.tvTabCrush -> {
                // The page change callback tells the admirer page that the crush tab was opened.
                binding.viewpager.currentItem = 1
                AnalyticsManager.onCrushTabClick()
            }
        }
    }

    private fun updateTabStyles(position: Int) {
        // Position 0 is the admirer page and 1 the crush page, the same order as createFragment
        // and onClick.
        ViewUtils.setTextStyle(binding.tvTabAdmirer, if (position == 0) R.attr.tabSelected else R.attr.tabUnselected)
        ViewUtils.setTextColorRes(binding.tvTabAdmirer, if (position == 0) R.color.tabSelected else R.color.tabUnselected)

        ViewUtils.setTextStyle(binding.tvTabCrush, if (position == 1) R.attr.tabSelected else R.attr.tabUnselected)
        ViewUtils.setTextColorRes(binding.tvTabCrush, if (position == 1) R.color.tabSelected else R.color.tabUnselected)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy, so binding must still be reachable at this point.
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    class WLMPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * Must stay in step with the two tab views; any position other than 0 falls through to
         * CrushFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AdmirerFragment()
                else -> CrushFragment()
            }
        }
    }
}
