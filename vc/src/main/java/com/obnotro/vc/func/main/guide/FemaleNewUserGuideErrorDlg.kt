/*
 * Shows a dialog that ignores outside touches, with retry and close listeners on its message and
 * title views that each receive this dialog. The caller sets the onConfirm and onCancel hooks.
 */
package com.obnotro.vc.func.main.guide

import android.content.Context
import android.view.LayoutInflater
import app.main.guide.ErrorCloseClickListener
import app.main.guide.ErrorRetryClickListener
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogFemaleNewUserErrorBinding

class FemaleNewUserGuideErrorDlg(context: Context) : BaseDialog(context) {

    private val binding: DialogFemaleNewUserErrorBinding

    init {
        binding = DialogFemaleNewUserErrorBinding.inflate(LayoutInflater.from(context))

        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        binding.messageText.setOnClickListener(ErrorRetryClickListener(this))
        binding.titleText.setOnClickListener(ErrorCloseClickListener(this))
    }

    var onConfirm: (() -> Unit)? = null

    var onCancel: (() -> Unit)? = null

    override fun onBackPressed() {
        // onCancel runs while the dialog is still showing, before the back press dismisses it.
        onCancel?.invoke()
        super.onBackPressed()
    }
}
