/*
 * Shows a two-page bag screen in which a ViewPager2 holds two BagFragment pages and two tab labels
 * both drive and mirror the current page. Tapping a tab scrolls the pager, and the page-change
 * callback then sets the selected state of both tabs, so the tabs also follow swipes. Setup ends
 * by asking WalletManager to refresh the wallet and the balance.
 */
package com.lorrebex.qb.features.my

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityMyBagBinding
import com.lorrebex.qb.features.my.fragment.BagFragment
import com.lorrebex.qb.manager.WalletManager

class MyBagActivity : BaseActivity<ActivityMyBagBinding>() {

    companion object

    private val viewModel by viewModels<BaseViewModel>()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarMyBag)
        // The toolbar's left button closes the screen.
        binding.toolbarMyBag.setLeftBtn {
            finish()
        }

        binding.tvGiftBagTab.setOnClickListener {
            binding.vpMyBag.setCurrentItem(0, true)
        }
        binding.tvPropertyBagTab.setOnClickListener {
            binding.vpMyBag.setCurrentItem(1, true)
        }

        binding.vpMyBag.adapter = BagPagerAdapter(this)

        // Tab highlighting is updated only from this callback, so taps and swipes both end up
        // here.
        binding.vpMyBag.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }
        })

        WalletManager.refreshWallet()
        WalletManager.refreshBalance()
    }

    /**
     * Page 0 selects the gift tab; any other index selects the property tab, and exactly one tab
     * is selected at a time.
     */
    private fun updateTabs(selected: Int) {
        val isGift = selected == 0
        binding.tvGiftBagTab.isSelected = isGift
        binding.tvPropertyBagTab.isSelected = !isGift
    }

    class BagPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2
        /**
         * Only positions 0 and 1 exist because getItemCount returns 2; each position gets a
         * BagFragment built with that same index, and any other position throws.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> BagFragment.newInstance(0)
            1 -> BagFragment.newInstance(1)
            else -> throw IllegalStateException()
        }
    }
}
