/*
 * Builds a dialog from DialogExitTipsBinding that stays open when touched outside, and attaches
 * click listeners built from this dialog to its message and title text.
 */
package com.obnotro.vc.func.main

import android.content.Context
import android.view.LayoutInflater
import app.main.listener.ExitTipsClickListener
import app.main.listener.ExitTipsDismissClickListener
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogExitTipsBinding

class ExitTipsDialog(context: Context) : BaseDialog(context) {

    var onCancelCallback: (() -> Unit)? = null

    companion object {
        const val THEME = 0
    }

    val binding: DialogExitTipsBinding =
        DialogExitTipsBinding.inflate(LayoutInflater.from(context))

    /**
     * Runs after binding is inflated because it is declared below it; moving it above would touch
     * an uninitialized binding.
     */
    init {
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.messageText.setOnClickListener(ExitTipsClickListener(this))
        binding.titleText.setOnClickListener(ExitTipsDismissClickListener(this))
    }

}
