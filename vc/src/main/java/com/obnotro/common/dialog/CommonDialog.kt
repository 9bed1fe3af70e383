/*
 * Confirm/cancel dialog: the layout is inflated and bound at construction, set as content in
 * onCreate, and each button gets a listener object that is handed this dialog. show does nothing
 * while its Activity is finishing or destroyed.
 */
package com.obnotro.common.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.common.databinding.DialogCommonBinding
import app.ui.dialog.click.CommonDialogCancelListener
import app.ui.dialog.click.CommonDialogConfirmListener

/**
 * 通用弹窗
 */
class CommonDialog(context: Context) : BaseDialog(context) {
    lateinit var binding: DialogCommonBinding
    var onCancelListener: (() -> Unit)? = null
    var onConfirmListener: (() -> Unit)? = null

    init {
        // Done at construction so binding is already usable before the first show triggers
        // onCreate.
        val view = layoutInflater.inflate(R.layout.c8, null, false)
        binding = DialogCommonBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.dialogConfirm.setOnClickListener(CommonDialogConfirmListener(this))
        binding.dialogCancel.setOnClickListener(CommonDialogCancelListener(this))
    }

    override fun show() {
        val ctx = context
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        super.show()
    }
}
