/*
 * Shows a confirmation dialog with the content string as its message. Two text views get listener
 * objects that take the dialog itself. Outside touches and the back key are both ignored, so the
 * dialog closes only through those listeners or a direct dismiss call.
 */
package com.obnotro.vc.func.chat

import android.content.Context
import android.view.LayoutInflater
import app.chat.AgencyActionClickListener
import app.chat.AgencyDialogDismissListener
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogAgencyActionBinding

class AgencyActionDialog(context: Context, val content: String) : BaseDialog(context, R.style.ft) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Inflated with no parent while the fields are set up, so the binding exists before the init
     * block sets it as the content view.
     */
    val binding: DialogAgencyActionBinding =
        DialogAgencyActionBinding.bind(LayoutInflater.from(context).inflate(R.layout.bz, null, false))
    /**
     * Null until the caller assigns it after construction; nothing runs if it is left null.
     */
    var confirmCallback: (() -> Unit)? = null

    init {
        // Together with the empty onBackPressed, this keeps the dialog open until one of its two
        // text views is tapped.
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.thirdText.text = content
        // Confirm closes the dialog, then runs the callback; cancel only closes it.
        binding.secondText.setOnClickListener(AgencyActionClickListener(this))
        binding.firstText.setOnClickListener(AgencyDialogDismissListener(this))
    }

    override fun onBackPressed() {
        // The back key does not close this dialog.
    }
}
