/*
 * A bottom dialog that asks whether to keep filter changes: cancel reports false and confirm
 * reports true through onResult, then it closes. The callback runs before dismiss, so the caller
 * reacts while this dialog still shows.
 */
package com.obnotro.vc.func.recommend.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.obnotro.common.base.BaseDialog
import com.obnotro.vc.databinding.DialogRecommendFilterRetentionBinding

class RecommendFilterRetentionDialog(context: Context) : BaseDialog(context, gravity = Gravity.BOTTOM) {
    private val binding: DialogRecommendFilterRetentionBinding = DialogRecommendFilterRetentionBinding.inflate(LayoutInflater.from(context))
    var onResult: ((Boolean) -> Unit)? = null
    init {
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            onResult?.invoke(false)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            onResult?.invoke(true)
            dismiss()
        }
    }
}
