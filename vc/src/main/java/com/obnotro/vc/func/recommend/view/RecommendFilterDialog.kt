/*
 * A bottom dialog that edits a working copy of the recommendation filter. setupFilters seeds the
 * two range bars and the region list from RecommendManager's saved filter, and their callbacks and
 * clicks write into filter. dismiss compares the copy with the saved filter once and, if they
 * differ, asks through RecommendFilterRetentionDialog before handing the copy to
 * onFilterConfirmed. Between onStart and onStop it listens on EventBus, so a VIP change toggles
 * the bars while open.
 */
package com.obnotro.vc.func.recommend.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.bean.AppAreaVo
import com.obnotro.vc.bean.RecommendFilter
import com.obnotro.vc.databinding.DialogRecommendFilterBinding
import com.obnotro.vc.func.match.MatchManager
import com.obnotro.vc.func.match.SelectRegionItemView
import app.image.setVisible
import app.subs.SubsMgr
import app.recommend.RecommendManager
import app.event.SubsEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendFilterDialog(context: Context) : BaseDialog(context, gravity = Gravity.BOTTOM) {
    private val binding: DialogRecommendFilterBinding = DialogRecommendFilterBinding.inflate(LayoutInflater.from(context))
    private val regionViews = ArrayList<SelectRegionItemView>()
    /**
     * Replaced by setupFilters and by reset; the bar listeners read this property when called, so
     * they write into the current object.
     */
    lateinit var filter: RecommendFilter
    var checkChangesOnDismiss = true
    var onFilterConfirmed: ((RecommendFilter) -> Unit)? = null
    init {
        setContentView(binding.root)
        // Defaults go into the bars directly, bypassing their setters and listener, so the labels
        // are rebuilt here; '+' marks a maximum at 100 years or 200 km.
        binding.btnReset.setOnClickListener {
            filter = RecommendFilter()
            binding.sbAge.minSelected = filter.minAge
            binding.sbAge.maxSelected = filter.maxAge
            binding.sbAge.invalidate()
            binding.tvAgeRange.text = "${binding.sbAge.minSelected}-${binding.sbAge.maxSelected}${if (binding.sbAge.maxSelected==100) "+" else ""}"
            binding.sbDistance.minSelected = filter.minDistance
            binding.sbDistance.maxSelected = filter.maxDistance
            binding.sbDistance.invalidate()
            binding.tvDistanceRange.text = "${binding.sbDistance.minSelected}-${binding.sbDistance.maxSelected}km${if (binding.sbDistance.maxSelected==200) "+" else ""}"
            regionViews.forEach {
                if (it.region.code == filter.region) {
                    it.isSelected = true
                } else {
                    it.isSelected = false
                }
            }
        }
        setupFilters()
        // Confirm only closes; the comparison and hand-off happen in dismiss.
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }
    /**
     * Lets the retention callback close this dialog without re-entering the overridden dismiss.
     */
    private fun dismissBase() {
        super.dismiss()
    }
    /**
     * Single selection: clears every view added so far, then marks the chosen one.
     */
    private fun selectRegion(region: AppAreaVo, view: View) {
        regionViews.forEach {
            it.isSelected = false
        }
        view.isSelected = true
        filter.region = region.code
    }
    private fun setupFilters() {
        filter = RecommendFilter()
        //Age
        binding.sbAge.setEnable(SubsMgr.getInstance().checkIsVip())
        binding.sbAge.minLimit = 18
        binding.sbAge.maxLimit = 100
        val savedMinAge = RecommendManager.getInstance().filter.minAge
        val savedMaxAge = RecommendManager.getInstance().filter.maxAge
        binding.sbAge.minSelected = savedMinAge
        binding.sbAge.maxSelected = savedMaxAge
        binding.sbAge.invalidate()
        // setListen fires onRangeChanged at once, copying the saved ages set above into the fresh
        // filter and tvAgeRange; attaching it first would leave filter with the bar's defaults.
        binding.sbAge.setListen(object :DoubleSeekBar.SeekBarListener{
            override fun onRangeChanged(min: Int,max: Int) {
                filter.minAge = min
                filter.maxAge = max
                binding.tvAgeRange.text = StringBuilder().append(min).append("-").append(max).append(if (max==100) "+" else "").toString()
            }

            override fun onTouchBlocked() {
                SubsMgr.getInstance().openSubs(context,6)
            }
        })

        //Distance
        binding.sbDistance.setEnable(SubsMgr.getInstance().checkIsVip())
        binding.sbDistance.minLimit = 0
        binding.sbDistance.maxLimit = 200
        val savedMinDistance = RecommendManager.getInstance().filter.minDistance
        val savedMaxDistance = RecommendManager.getInstance().filter.maxDistance
        binding.sbDistance.minSelected = savedMinDistance
        binding.sbDistance.maxSelected = savedMaxDistance
        binding.sbDistance.invalidate()
        binding.sbDistance.setListen(object :DoubleSeekBar.SeekBarListener{
            override fun onRangeChanged(min: Int,max: Int) {
                filter.minDistance = min
                filter.maxDistance = max
                binding.tvDistanceRange.text = StringBuilder().append(min).append("-").append(max).append("km").append(if (max==200) "+" else "").toString()
            }

            override fun onTouchBlocked() {
                SubsMgr.getInstance().openSubs(context,6)
            }
        })

        //Region
        val appAreaVos = RecommendManager.getInstance().appAreas.value
        // With no areas the region section is hidden and filter.region keeps what
        // RecommendFilter() sets.
        if (appAreaVos.isNullOrEmpty()) {
            binding.tvRegionTitle.setVisible(false)
            binding.llRegionContainer.setVisible(false)
            binding.viewShadow.setVisible(false)
        } else {
            binding.llRegionList.removeAllViews()
            val list = ArrayList<AppAreaVo>()
            val all = MatchManager.allRegion
            list.add(all)
            list.addAll(appAreaVos)
            for (region in list) {
                val view = SelectRegionItemView(context, null)
                view.setup(region)
                view.setOnClickListener {
                    selectRegion(region,it)
                }
                binding.llRegionList.addView(view)
                regionViews.add(view)
                // Restoring the saved region through selectRegion also sets filter.region; with no
                // match, no view is selected.
                if (RecommendManager.getInstance().filter.region == region.code) {
                    selectRegion(region,view)
                }
            }
        }
    }
    override fun dismiss() {
        // Clearing the flag first makes the comparison run at most once per dialog; any later
        // dismiss closes straight away.
        if (checkChangesOnDismiss) {
            checkChangesOnDismiss = false
            val old = RecommendManager.getInstance().filter
            val new = filter
            // On confirm the copy goes to onFilterConfirmed, on cancel it is dropped; either way
            // this dialog closes through dismissBase.
            if (!old.equal(new)) {
                val dialog = RecommendFilterRetentionDialog(context)
                dialog.onResult = { confirmed ->
                    if (confirmed) {
                        onFilterConfirmed?.invoke(filter)
                    }
                    dismissBase()
                }
                dialog.show()
            } else {
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }
    override fun onStart() {
        super.onStart()
        // Paired with onStop, so updateVip only runs while the dialog is started.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVip(event: SubsEvent) {
        binding.sbAge.setEnable(SubsMgr.getInstance().checkIsVip())
        binding.sbDistance.setEnable(SubsMgr.getInstance().checkIsVip())
    }
}
