/*
 * A non-cancelable face-match result dialog that ignores the back key and touches outside it. Its
 * message text and title text carry the cancel and retry click listeners.
 */
package com.obnotro.vc.func.userprofile.edit

import android.content.Context
import android.view.LayoutInflater
import app.userprofile.edit.listeners.FaceMatchCancelListener
import app.userprofile.edit.listeners.FaceMatchRetryListener
import com.video.andr.R
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogEditFaceeMatchBinding

class FaceMatchResultDialog(context: Context) :
    BaseDialog(context, R.style.ft) {
    private val binding: DialogEditFaceeMatchBinding
    var onCancelListener: (() -> Unit)? = null

    init {
        binding = DialogEditFaceeMatchBinding.inflate(LayoutInflater.from(context))
        setCanceledOnTouchOutside(false)
        setContentView(binding.getRoot())
        // The message text is wired as the cancel action and the title text as the retry action,
        // and each listener receives this dialog.
        binding.messageText.setOnClickListener(FaceMatchCancelListener(this))
        binding.titleText.setOnClickListener(FaceMatchRetryListener(this))
    }

    var onConfirmListener: (() -> Unit)? = null

    override fun onBackPressed() {
        // 返回键不关闭对话框
    }

    companion object {
        const val DEFAULT_RESULT: Int = 0
    }
}
