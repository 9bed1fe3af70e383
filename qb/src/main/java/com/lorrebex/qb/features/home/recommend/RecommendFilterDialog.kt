/*
 * Fills the filter panel from the stored filter, lets the user change it, and on Done writes a
 * copy of that filter with the new values. The view model is scoped to the given fragment, so each
 * opening of the dialog reuses the same instance. The age and distance bars are given the VIP flag
 * and a callback that opens the VIP page with the source "filter".
 */
package com.lorrebex.qb.features.home.recommend

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorrebex.qb.databinding.DialogRecommendFilterBinding
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.VipNavigator
import com.lorrebex.qb.widget.DoubleSeekBar
import com.lorrebex.qb.widget.SingleSeekBar

/**
 * The recommend tab's filter: ages and distance (VIP only; others are led to VIP), verified only, smart match, and
 * whether one's own age shows. Done keeps the filter (RecommendFilterViewModel) and sends the age setting.
 */
class RecommendFilterDialog(private val fragment: Fragment) : Dialog(fragment.requireContext()) {
    private val viewModel = ViewModelProvider(fragment)[RecommendFilterViewModel::class.java]
    private val binding = DialogRecommendFilterBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.getData()
        val filter = viewModel.getFilter()
        val vip = LoginUserManager.isVipTier
        // The listener is set before the range so later moves update the label. The label is also
        // filled directly from the stored ages just below.
        binding.seekbarAge.listener = object : DoubleSeekBar.RangeListener {
            override fun onRangeChanged(low: Int, high: Int) {
                binding.tvAge.text = "$low-$high"
            }
        }
        binding.seekbarAge.setRange(18, 100, 1, filter.minAge, filter.maxAge)
        binding.tvAge.text = "${filter.minAge}-${filter.maxAge}"
        binding.seekbarAge.setInteractive(vip) { VipNavigator.openVip(fragment.requireActivity(), "filter") }
        binding.seekbarDistance.listener = object : SingleSeekBar.OnSeekListener {
            override fun onProgressChanged(progress: Int) {
                binding.tvDistance.text = "$progress km"
            }

            override fun onTrackingStopped(progress: Int) {}
        }
        // Distance runs from 1 to 159 km and is kept in the filter's minHeight field, both when
        // read here and when saved on Done.
        binding.seekbarDistance.updateRange(1, 159, filter.minHeight)
        binding.tvDistance.text = "${filter.minHeight} km"
        binding.seekbarDistance.setTouchEnabled(vip) { VipNavigator.openVip(fragment.requireActivity(), "filter") }
        binding.ivVerifiedSwitch.isSelected = filter.showRealperson
        binding.ivSmartMatchSwitch.isSelected = filter.isOpenRecommend
        // This switch means hide, so it is the inverse of showAge. With showAge true it starts
        // unselected, and pressing Done with it still unselected sends true back.
        binding.ivHideAgeSwitch.isSelected = !LoginUserManager.showAge
        // the filter keeps no value for these
        for (item in listOf(binding.itemPost, binding.itemMultiplePhotos, binding.itemVip)) item.visibility = View.GONE
        for (switch in listOf(binding.ivVerifiedSwitch, binding.ivSmartMatchSwitch, binding.ivHideAgeSwitch)) {
            // Each switch only flips its own selected state, and nothing is saved until Done.
            switch.setOnClickListener { it.isSelected = !it.isSelected }
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivDone.setOnClickListener {
            // Fields not set here keep their stored values through copy.
            viewModel.saveFilter(filter.copy(
                minAge = binding.seekbarAge.lowValue, maxAge = binding.seekbarAge.highValue, minHeight = binding.seekbarDistance.progress,
                showRealperson = binding.ivVerifiedSwitch.isSelected, isOpenRecommend = binding.ivSmartMatchSwitch.isSelected,
            ))
            viewModel.update(!binding.ivHideAgeSwitch.isSelected)
            dismiss()
        }
    }
}
