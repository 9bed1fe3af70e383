package com.obnotro.vc.func.gift

import android.view.View
import android.widget.TextView
import com.video.andr.R
import com.obnotro.common.base.BaseAdapter
import com.obnotro.common.base.BaseViewHolder
import com.obnotro.vc.bean.GiftTab

/**
 * Tab strip with a single selected tab that triggers reloading of the gift pages.
 */
class GiftTabAdapter : BaseAdapter<GiftTab>() {

    override fun onItemChildClick(holder: BaseViewHolder, viewId: Int, position: Int) {
        if (viewId == R.id.a_p) {
            selectedPosition = position
            // The previously bound selected view is cleared directly, avoiding a full rebind.
            selectedView?.isSelected = false
            selectedView = holder.findView<View>(R.id.a_p)
            selectedView?.isSelected = true
            onTabSelected?.invoke(position)
        }
    }

    var selectedPosition = 0

    override fun bindItem(
        position: Int,
        bean: GiftTab,
        holder: BaseViewHolder,
        payloads: MutableList<*>
    ) {
        val tab = holder.findView<TextView>(R.id.a_p)
        if (position == selectedPosition) {
            // Rebinding the selected row updates selectedView, so a recycled view won't be
            // mistakenly cleared later.
            selectedView = tab
            tab.isSelected = true
        } else {
            tab.isSelected = false
        }
        tab.text = bean.name
        tab.setOnClickListener(holder)
    }

    private var selectedView: View? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.es
    }

    var onTabSelected: ((Int) -> Unit)? = null
}
