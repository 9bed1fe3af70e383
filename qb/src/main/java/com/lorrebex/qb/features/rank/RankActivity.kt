/*
 * Runs a ranking screen with two pages in a ViewPager2 and a header with two tabs. The user type
 * picks the starting page, and later page changes restyle the header through onPageSelected. Tab
 * clicks only move the pager, so the callback does all restyling after startup. The rule icon
 * opens a popup placed near the right edge. While that popup shows, dispatchTouchEvent consumes
 * the next touch to close it.
 */
package com.lorrebex.qb.features.rank

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewpager2.widget.ViewPager2
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityRankBinding
import com.lorrebex.qb.databinding.LayoutRankRuleBinding
import com.lorrebex.qb.features.gift_broadcast.GiftBroadcast
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.R
import com.lorrebex.libs.base.BaseViewModel

class RankActivity : BaseActivity<ActivityRankBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * The rule popup currently shown, if any; showRuleTip replaces it and dispatchTouchEvent
     * checks whether it is showing.
     */
    var rulePopup: PopupWindow? = null
    val pagerAdapter: RankPagerAdapter = RankPagerAdapter(supportFragmentManager, lifecycle)
    /**
     * Kept as a field so that onDestroy can unregister this same instance.
     */
    val pageChangeListener: ViewPager2.OnPageChangeCallback = PageChangeListener()

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        // Positions other than 0 and 1 leave the header unchanged.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> showCharmTab()
                1 -> showWealthTab()
            }
        }
    }

    fun getLayoutId(): Int {
        return 0
    }

    override fun initView(state: Bundle?) {
        ViewUtils.fitStatusBar(binding.llTop)
        binding.viewPager.adapter = pagerAdapter
        // There are two pages, so a limit of 2 keeps both pages alive once they have been created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // User type 0 opens on page 1 with the wealth styling; any other type opens on page 0 with
        // the charm styling. The header is styled directly here rather than left to the callback.
        if (LoginUserManager.getUserType() == 0) {
            showWealthTab()
            binding.viewPager.currentItem = 1
        } else {
            showCharmTab()
            binding.viewPager.currentItem = 0
        }
        binding.ivBack.setOnClickListener(this)
        binding.ivRule.setOnClickListener(this)
        binding.tabWealth.setOnClickListener(this)
        binding.tabCharm.setOnClickListener(this)
        // GiftBroadcast follows this activity's lifecycle from here on.
        lifecycle.addObserver(GiftBroadcast)
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    fun showWealthTab() {
        binding.root.setBackgroundColor(getResColor(R.color.color_FFFFF6F1))
        binding.tabWealth.setTextColor(resources.getColor(R.color.color_99FFFFFFF))
        binding.tabCharm.setTextColor(resources.getColor(R.color.white))
        ViewUtils.setFontRes(binding.tabWealth, R.font.mulish_medium)
        ViewUtils.setFontRes(binding.tabCharm, R.font.berkshirewwash_regular)
    }

    fun showCharmTab() {
        binding.root.setBackgroundColor(getResColor(R.color.color_FFF1F8FF))
        binding.tabWealth.setTextColor(resources.getColor(R.color.white))
        binding.tabCharm.setTextColor(resources.getColor(R.color.color_99FFFFFFF))
        ViewUtils.setFontRes(binding.tabWealth, R.font.berkshirewwash_regular)
        ViewUtils.setFontRes(binding.tabCharm, R.font.mulish_medium)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When there is no popup or it is hidden, touches are dispatched as usual.
        if (rulePopup == null || rulePopup?.isShowing == false) {
            return super.dispatchTouchEvent(ev)
        }
        // A showing popup makes any touch only dismiss it; the touch is consumed, so views
        // underneath never receive it.
        rulePopup?.dismiss()
        return true
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> finish()
            binding.ivRule -> {
                // On page 0 the rank_wealth texts are shown; on any other page the rank_charm
                // texts are shown.
                if (binding.viewPager.currentItem == 0) {
                    val title = getString(R.string.rank_wealth_tip_title)
                    val desc = getString(R.string.rank_wealth_tip_desc)
                    showRuleTip(title, desc)
                } else {
                    val title = getString(R.string.rank_charm_tip_title)
                    val desc = getString(R.string.rank_charm_tip_desc)
                    showRuleTip(title, desc)
                }
            }
            // These only change the page; the header is restyled through onPageSelected.
            binding.tabWealth -> {
                binding.viewPager.currentItem = 0
            }
            binding.tabCharm -> {
                binding.viewPager.currentItem = 1
            }
        }
    }

    fun showRuleTip(title: String, desc: String) {
        // Dismisses the previous popup first, so that at most one stays on screen.
        rulePopup?.dismiss()
        val location = IntArray(2)
        binding.ivRule.getLocationInWindow(location)
        val tempV = LayoutRankRuleBinding.inflate(layoutInflater)
        rulePopup = PopupWindow(tempV.root, ViewUtils.dp2px(this, 208f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside taps are handled by dispatchTouchEvent instead.
        rulePopup?.isOutsideTouchable = false
        tempV.tvTitle.text = title
        tempV.tvDesc.text = desc
        // Place the popup near the right edge, just below the rule icon
        val x = ScreenUtils.getScreenWidth() - ViewUtils.dp2px(this, 216f).toInt()
        // location[1] is the icon's top in window coordinates, so the popup starts 36dp below
        // that.
        val y = location[1] + ViewUtils.dp2px(this, 36f).toInt()
        rulePopup?.showAtLocation(binding.root, Gravity.NO_GRAVITY, x, y)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback that initView registered.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
