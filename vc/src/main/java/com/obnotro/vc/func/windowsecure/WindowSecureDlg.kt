/*
 * Shows a two-choice dialog whose title is a formatted string built from the nickname. Tapping
 * messageText runs confirmAction and tapping actionText runs cancelAction. Either tap then
 * dismisses the dialog, which back presses and outside touches cannot close.
 */
package com.obnotro.vc.func.windowsecure

import android.content.Context
import android.view.LayoutInflater
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogWindowSecureBinding

class WindowSecureDlg(
    context: Context, val nickname: String
) : BaseDialog(context) {

    /**
     * Assign the actions before the user taps; when one is null, its button only dismisses the
     * dialog.
     */
    var confirmAction: (() -> Unit)? = null

    var cancelAction: (() -> Unit)? = null

    val binding = DialogWindowSecureBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.apply {
            titleText.text = this@WindowSecureDlg.context.getString(R.string.zf, nickname)
            messageText.setOnClickListener {
                confirmAction?.invoke()
                dismiss()
            }
            actionText.setOnClickListener {
                cancelAction?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
