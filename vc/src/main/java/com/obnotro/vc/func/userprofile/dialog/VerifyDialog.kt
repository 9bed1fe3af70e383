/*
 * A modal dialog that closes only through its two text views: tapping messageText dismisses and
 * then calls onConfirm, while tapping titleText only dismisses. Touches outside and back presses
 * are ignored.
 */
package com.obnotro.vc.func.userprofile.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogVerifyBinding

class VerifyDialog(context: Context) : BaseDialog(context, R.style.ft) {
    // Back press is ignored
    override fun onBackPressed() {

    }
    var onConfirm:(() -> Unit)? = null


    private val binding = DialogVerifyBinding.inflate(LayoutInflater.from(context))

    init {
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        binding.messageText.setOnClickListener{
            dismiss()
            onConfirm?.invoke()
        }
        binding.titleText.setOnClickListener{
            dismiss()
        }
    }
}
