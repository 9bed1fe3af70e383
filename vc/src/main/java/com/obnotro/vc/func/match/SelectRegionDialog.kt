/*
 * A bottom sheet for picking the match region from RecommendManager's area list, plus a global
 * entry that maps to MatchManager.allRegion. The constructor adds one SelectRegionItemView per
 * area and preselects the stored region. Clicks are handled by listener objects that receive this
 * dialog. dismiss reports a change through onDismissCallback and then stores selectedArea in
 * MatchManager.
 */
package com.obnotro.vc.func.match

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.bean.AppAreaVo
import com.obnotro.vc.databinding.DialogSelectRegionBinding

import app.image.setVisible
import app.subs.SubsMgr
import app.event.SubsEvent
import app.match.callbacks.RegionConfirmClickListener
import app.match.callbacks.RegionPickClickListener
import app.match.callbacks.RegionSelectClick
import app.match.callbacks.SelectRegionDismissClick
import app.recommend.RecommendManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectRegionDialog(context: Context) : BaseDialog(context, gravity = Gravity.BOTTOM) {

    val binding = DialogSelectRegionBinding.inflate(LayoutInflater.from(context))

    var selectedArea: AppAreaVo = MatchManager.allRegion

    val itemViews = ArrayList<SelectRegionItemView>()

    var onConfirmCallback: (() -> Unit)? = null
    /**
     * Gets true when selectedArea differs from the stored region at dismiss time.
     */
    var onDismissCallback: ((Boolean) -> Unit)? = null
    var onVipCallback: (() -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.clVip.setVisible(!SubsMgr.instance.checkIsVip())
        binding.clVip.setOnClickListener(RegionPickClickListener(context, this))
        binding.itemGlobal.setOnClickListener(RegionConfirmClickListener(this))
        binding.titleText.setOnClickListener(SelectRegionDismissClick(this))

        var defaultItemView = binding.itemGlobal
        // A null area list leaves only the global entry; if several areas share the stored code,
        // the last one wins.
        RecommendManager.instance.appAreas.value?.forEach { appAreaVo ->
            val selectItemView = SelectRegionItemView(context, null)
            selectItemView.setup(appAreaVo)
            selectItemView.setOnClickListener(RegionSelectClick(this, appAreaVo, context))
            binding.regionList.addView(selectItemView)
            itemViews.add(selectItemView)

            // Areas are matched by code here, while dismiss compares whole objects for equality.
            if (MatchManager.instance.region.value?.code == appAreaVo.code) {
                selectedArea = appAreaVo
                defaultItemView = selectItemView
            }
        }
        selectAreaItem(selectedArea, defaultItemView)
    }

    fun selectAreaItem(area: AppAreaVo, view: View) {
        selectedArea = area

        // Only the list items are cleared; the view passed in is then marked.
        itemViews.forEach {
            it.isSelected = false
        }
        view.isSelected = true
    }

    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke(MatchManager.instance.region.value != selectedArea)
        // The write comes after the callback, so the comparison above sees the old region.
        MatchManager.instance.region.value = selectedArea
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVip(event: SubsEvent) {
        binding.clVip.setVisible(!SubsMgr.instance.checkIsVip())
    }

}
