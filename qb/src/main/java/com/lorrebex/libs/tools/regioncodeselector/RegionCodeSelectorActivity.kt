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

/**
 * Lists regions with sticky letter headers and a side index bar, and returns the tapped region to
 * the caller.
 */
class RegionCodeSelectorActivity : BaseActivity<ActivityRegionCodeSelectorBinding>() {

    private val viewModel by viewModels<RegionCodeSelectorViewModel>()

    override fun onInitView(savedInstanceState: Bundle?) {
        val onBackClick = View.OnClickListener { finish() }
        ViewUtils.fitStatusBar(getBinding().toolbarRegionSelector)

        getBinding().toolbarRegionSelector.setRightBtn(onBackClick)

        viewModel.loadRegionList()

        val layoutManager = LinearLayoutManager(this)
        getBinding().regionRecyclerview.layoutManager = layoutManager
        val adapter = RegionAdapter()
        val regionAll = viewModel
            .getRegionLiveData()
        regionAll.observe(this) {

            adapter.setRegions(it)
            // Locale.US keeps the uppercase tags the same on every device locale, so the header
            // and side bar letters stay consistent.
            val tags = it.map { r -> r.indexLetter.uppercase(Locale.US) }
            val headerItemDecoration = RegionHeaderDecoration(this).withTags(tags, getBinding().regionRecyclerview.width)
            headerItemDecoration.setOnStickyHeaderChange { stickyHeaderPosition ->
                getBinding().sideBarRegion.setCurrentIndex(stickyHeaderPosition)
            }
            getBinding().regionRecyclerview.addItemDecoration(headerItemDecoration)
            // The side bar gets the same tag list as the header decoration, so a sticky-header
            // position and a side-bar index refer to the same entry.
            getBinding().sideBarRegion.setTags(tags)
        }

        adapter.setOnRegionClick {
            // The caller reads these extra keys from the result, so they must match on both sides.
            val intent = Intent().apply {
                putExtra("region_emoji", it.regionEmoji)
                putExtra("phone_code", it.phoneCode)
                putExtra("phone_region_code", it.phoneRegionCode)
                putExtra("region_name", it.regionName)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        getBinding().regionRecyclerview.adapter = adapter

        getBinding().sideBarRegion.setOnSideBarTouch { text, index, _, _, y ->
            getBinding().tvRegionSideBarTips.visibility = View.VISIBLE
            val params = getBinding().tvRegionSideBarTips.layoutParams as ViewGroup.MarginLayoutParams
            // Move the tip next to the touched position
            params.topMargin = (y - ScreenUtils.dp2px(58)).toInt()
            getBinding().tvRegionSideBarTips.layoutParams = params
            getBinding().tvRegionSideBarTips.text = text
            // An index of -1 leaves the list where it is; only the tip moves and shows the text.
            if (index != -1) {
                layoutManager.scrollToPositionWithOffset(index, 0)
            }
        }

        val p = getBinding().tvRegionSideBarTips.layoutParams as ViewGroup.MarginLayoutParams
        // Read once, before any touch moves the tip, so the touch-end handler can always restore
        // this resting margin.
        val topDefaultMargin = p.topMargin
        getBinding().sideBarRegion.setOnSideBarTouchEnd {
            getBinding().tvRegionSideBarTips.visibility = View.GONE
            val params = getBinding().tvRegionSideBarTips.layoutParams as ViewGroup.MarginLayoutParams
            // 设置自己的默认位置
            params.topMargin = topDefaultMargin
            getBinding().tvRegionSideBarTips.layoutParams = params
        }
    }


    override fun provideViewModel(): BaseViewModel = viewModel
}
