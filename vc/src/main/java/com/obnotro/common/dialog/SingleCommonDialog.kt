/*
 * Full-screen single-button dialog that the back key and outside taps cannot close: the init block
 * inflates and binds the layout, stretches the window, sets the layout as content and hands this
 * dialog to the button's click listener. show skips a finishing or destroyed Activity and swallows
 * any exception from opening the window.
 */
package com.obnotro.common.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.video.andr.R
import com.obnotro.common.databinding.DialogSingleCommonBinding
import app.ui.dialog.click.SingleCommonDialogClickListener

/**
 * 通用单按钮弹窗
 */
class SingleCommonDialog(context: Context) : AppCompatDialog(context, R.style.fu) {
    lateinit var binding: DialogSingleCommonBinding
    var autoDismiss = true
    var onConfirmListener: (() -> Unit)? = null

    override fun show() {
        val ctx = context
        if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        try {
            super.show()
        } catch (_: Exception) {
        }
    }

    override fun onBackPressed() {}

    init {
        val view = layoutInflater.inflate(R.layout.d5, null, false)
        binding = DialogSingleCommonBinding.bind(view)

        window?.attributes = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        // ColorDrawable() has color 0, which gives a fully transparent window background.
        window?.setBackgroundDrawable(ColorDrawable())

        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        binding.singleConfirm.setOnClickListener(SingleCommonDialogClickListener(this))
    }
}
