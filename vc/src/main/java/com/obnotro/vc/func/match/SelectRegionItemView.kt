/*
 * A single region row that inflates its layout into itself and shows the name of the area passed
 * to setup.
 */
package com.obnotro.vc.func.match

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnotro.vc.bean.AppAreaVo
import com.obnotro.vc.databinding.ItemSelectRegionBinding

class SelectRegionItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    val binding = ItemSelectRegionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by setup; reading it earlier throws.
     */
    lateinit var region: AppAreaVo

    fun setup(it: AppAreaVo) {
        region = it
        binding.textView.text = it.name
    }
}
