/*
 * Shows a dialog titled with the given text that cannot be dismissed by the back key or by
 * touching outside it, so its own code closes it only when messageText is tapped.
 */
package com.obnotro.vc.func.windowsecure

import android.content.Context
import android.view.LayoutInflater
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogScreenShotTipsBinding

class ScreenShotTipsDlg(context: Context, val content: String) :
    BaseDialog(context) {

    val binding = DialogScreenShotTipsBinding.inflate(LayoutInflater.from(context))

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(binding.root)

        binding.apply {
            titleText.text = content
            // messageText works as the close button and runs no callback before dismissing.
            messageText.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
