/*
 * Dialog for a network error during matching. Tapping the message text closes it and restarts
 * matching through MatchingActivity.start with 8, while tapping the icon only closes it. The
 * binding and listeners are set up in init, so they are in place as soon as the dialog is
 * constructed.
 */
package com.obnotro.vc.func.match

import android.content.Context
import android.view.View
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogMatchNetworkErrorBinding

/**
 * 匹配网络错误弹窗
 */
class MatchNetworkErrorDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    private var binding: DialogMatchNetworkErrorBinding

    init {
        val contentView = layoutInflater.inflate(R.layout.cs, null, false)
        this.binding = DialogMatchNetworkErrorBinding.bind(contentView)
        setContentView(binding.root)
        binding.iconImage.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Views are compared with the binding's views, and any other view does nothing.
        if (v == binding.messageText) {
            dismiss()
            // 重新开始匹配
            MatchingActivity.start(context, 8)
        } else if (v == binding.iconImage) {
            dismiss()
        }
    }
}
