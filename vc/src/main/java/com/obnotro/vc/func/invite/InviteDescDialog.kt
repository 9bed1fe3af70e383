/*
 * Bottom-anchored dialog that fills itself once, at construction, from two invite configurations:
 * it shows their combined rate as a whole number and each rate separately. Both the close and
 * confirm buttons only dismiss it.
 */
package com.obnotro.vc.func.invite

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.bean.InviteConfig
import com.obnotro.vc.databinding.DialogInviteDescBinding

class InviteDescDialog(
        private val activity: Activity,
        private val firstCall: InviteConfig,
        private val firstPay: InviteConfig,
) : BaseDialog(activity, gravity = Gravity.BOTTOM) {
    private val binding: DialogInviteDescBinding = DialogInviteDescBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // 设置值
        val all = (firstCall.rate + firstPay.rate).toInt()
        // The rates are summed before truncating, so 5.5 and 3.7 give 9.2, shown as 9, while the
        // detail text truncates each rate on its own to 5 and 3.
        binding.totalRateText.text = "$all"
        binding.totalDescText.text = context.getString(R.string.yl, all)
        binding.rateDetailText.text = context.getString(R.string.yk, firstCall.rate.toInt(), firstPay.rate.toInt())
        binding.closeButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}
