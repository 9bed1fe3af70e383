/*
 * Shows a list of regions with sticky letter headers and a side index bar, and hands the tapped
 * region back to the caller as an activity result. initView asks the view model to load regions;
 * each list it emits refills the adapter and rebuilds the header tags and side bar. Touching the
 * side bar shows a floating tip near the finger and scrolls the list, and releasing hides the tip
 * and restores its starting margin.
 */
package com.lorrebex.libs.tools.regioncodeselector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.lib.databinding.ActivityRegionCodeSelectorBinding
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.ViewUtils
import java.util.Locale

class RegionCodeSelectorActivity : BaseActivity<ActivityRegionCodeSelectorBinding>() {

    private val viewModel by viewModels<RegionCodeSelectorViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Finishing without setResult leaves the caller with the default cancelled result.
        val onBackClick = View.OnClickListener { finish() }
        ViewUtils.fitStatusBar(binding.toolbarRegionSelector)

        binding.toolbarRegionSelector.setRightBtn(onBackClick)

        viewModel.loadRegionList()

        val layoutManager = LinearLayoutManager(this)
        binding.regionRecyclerview.layoutManager = layoutManager
        val adapter = RegionAdapter()
        val regionAll = viewModel
            .getRegionLiveData()
        regionAll.observe(this) {

            adapter.setRegions(it)
            // One tag per region, in adapter order, so a tag's index matches its row position;
            // Locale.US keeps uppercasing the same on every device locale.
            val tags = it.map { r -> r.indexLetter.uppercase(Locale.US) }
            val headerItemDecoration = RegionHeaderDecoration(this).withTags(tags, binding.regionRecyclerview.width)
            // The sticky header's position drives which side bar entry is highlighted.
            headerItemDecoration.setOnStickyHeaderChange { stickyHeaderPosition ->
                binding.sideBarRegion.setCurrentIndex(stickyHeaderPosition)
            }
            binding.regionRecyclerview.addItemDecoration(headerItemDecoration)
            binding.sideBarRegion.setTags(tags)
        }

        adapter.setOnRegionClick {
            // The caller reads the chosen region from these four extra keys.
            val intent = Intent().apply {
                putExtra("region_emoji", it.regionEmoji)
                putExtra("phone_code", it.phoneCode)
                putExtra("phone_region_code", it.phoneRegionCode)
                putExtra("region_name", it.regionName)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.regionRecyclerview.adapter = adapter

        binding.sideBarRegion.onSideBarTouch = { text, index, _, _, y ->
            binding.tvRegionSideBarTips.visibility = View.VISIBLE
            val params = binding.tvRegionSideBarTips.layoutParams as ViewGroup.MarginLayoutParams
            // Move the tip next to the touched position
            params.topMargin = (y - ScreenUtils.dpToPx(58)).toInt()
            binding.tvRegionSideBarTips.layoutParams = params
            binding.tvRegionSideBarTips.text = text
            if (index != -1) {
                // Offset 0 puts the target row at the top of the list.
                layoutManager.scrollToPositionWithOffset(index, 0)
            }
        }

        val p = binding.tvRegionSideBarTips.layoutParams as ViewGroup.MarginLayoutParams
        // Read before any touch changes the margin, so touch end can restore this value.
        val topDefaultMargin = p.topMargin
        binding.sideBarRegion.onSideBarTouchEnd = {
            binding.tvRegionSideBarTips.visibility = View.GONE
            val params = binding.tvRegionSideBarTips.layoutParams as ViewGroup.MarginLayoutParams
            // 设置自己的默认位置
            params.topMargin = topDefaultMargin
            binding.tvRegionSideBarTips.layoutParams = params
        }
    }


    override fun provideViewModel(): BaseViewModel = viewModel
}
