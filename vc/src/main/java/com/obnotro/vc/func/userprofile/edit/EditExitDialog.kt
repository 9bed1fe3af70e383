/*
 * Exit confirmation dialog that inflates its binding when constructed. A tap outside and the back
 * key leave it open, so closing it rests on the click listeners given this dialog. onCancel and
 * onConfirm are nullable callbacks for other code to set.
 */
package com.obnotro.vc.func.userprofile.edit

import android.content.Context
import android.view.LayoutInflater
import app.userprofile.edit.listeners.ExitDialogCancelListener
import app.userprofile.edit.listeners.ExitDialogConfirmListener
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogEditExitBinding

class EditExitDialog(context: Context) : BaseDialog(context, R.style.ft) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    val binding: DialogEditExitBinding =
        DialogEditExitBinding.inflate(LayoutInflater.from(context))

    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    init {
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.messageText.setOnClickListener(ExitDialogConfirmListener(this))
        binding.titleText.setOnClickListener(ExitDialogCancelListener(this))
    }

    /**
     * The empty body swallows Back, so the key neither cancels nor dismisses the dialog.
     */
    override fun onBackPressed() {
        // no backpressed
    }
}
